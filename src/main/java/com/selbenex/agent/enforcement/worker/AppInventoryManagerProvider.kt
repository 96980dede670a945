/*
 * Defers an AppInventoryManager lookup in Koin until the function is invoked, passing the stored
 * qualifier and parameter supplier to the scope on every call.
 */
package com.selbenex.agent.enforcement.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import unnamed.AppInventoryManager
import unnamed.KoinComponentScopeResolver

class AppInventoryManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override operator fun invoke(): Any {
        // Scoped components use their own scope; others get one from KoinComponentScopeResolver.
        val scope = if (component is KoinScopeComponent) component.scope else KoinComponentScopeResolver.scopeOf(component)
        return scope.get(AppInventoryManager::class, qualifier, parameters)
    }
}
