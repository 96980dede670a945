/*
 * Supplies SessionManager from Koin on demand, re-resolving both the scope and the instance on
 * every call instead of keeping either.
 */
package com.selbenex.agent.enforcement.worker

import com.selbenex.agent.core.storage.SessionManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import unnamed.KoinComponentScopeResolver

class SessionManagerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override operator fun invoke(): Any {
        val scope = if (component is KoinScopeComponent) component.scope else KoinComponentScopeResolver.scopeOf(component)
        // The declared return type is Any, so a caller casts the result back to SessionManager.
        return scope.get(SessionManager::class, qualifier, parameters)
    }
}
