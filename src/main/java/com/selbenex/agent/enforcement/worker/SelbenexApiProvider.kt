package com.selbenex.agent.enforcement.worker

import com.selbenex.agent.data.remote.SelbenexApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import unnamed.KoinComponentScopeResolver

class SelbenexApiProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    /**
     * Lookup happens on every invoke. Qualifier and parameters go to scope.get unchanged.
     */
    override operator fun invoke(): Any {
        // A scoped component resolves SelbenexApi from its own scope, and others use the resolver's
        // scope.
        val scope = if (component is KoinScopeComponent) component.scope else KoinComponentScopeResolver.scopeOf(component)
        return scope.get(SelbenexApi::class, qualifier, parameters)
    }
}
