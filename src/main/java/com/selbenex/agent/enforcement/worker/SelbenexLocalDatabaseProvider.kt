package com.selbenex.agent.enforcement.worker

import com.selbenex.agent.data.local.SelbenexLocalDatabase
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import unnamed.KoinComponentScopeResolver

class SelbenexLocalDatabaseProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    /**
     * Each invocation asks the scope for SelbenexLocalDatabase again. The result is Any and needs a
     * cast.
     */
    override operator fun invoke(): Any {
        // Only a KoinScopeComponent supplies its own scope. Every other component is routed
        // through KoinComponentScopeResolver.
        val scope = if (component is KoinScopeComponent) component.scope else KoinComponentScopeResolver.scopeOf(component)
        return scope.get(SelbenexLocalDatabase::class, qualifier, parameters)
    }
}
