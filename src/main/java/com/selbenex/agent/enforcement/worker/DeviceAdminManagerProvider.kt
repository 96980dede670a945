/*
 * Resolves DeviceAdminManager through Koin whenever invoked; nothing is cached, so each call
 * repeats the lookup, and the result comes back typed as Any.
 */
package com.selbenex.agent.enforcement.worker

import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import unnamed.KoinComponentScopeResolver

class DeviceAdminManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override operator fun invoke(): Any {
        // Uses the component's own scope if it has one, otherwise asks the resolver for a scope.
        val scope = if (component is KoinScopeComponent) component.scope else KoinComponentScopeResolver.scopeOf(component)
        return scope.get(DeviceAdminManager::class, qualifier, parameters)
    }
}
