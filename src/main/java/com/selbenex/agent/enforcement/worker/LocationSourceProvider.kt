/*
 * Wraps a deferred Koin lookup of LocationSource behind a no-argument function, using the
 * qualifier and parameter supplier captured at construction.
 */
package com.selbenex.agent.enforcement.worker

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import unnamed.KoinComponentScopeResolver
import unnamed.LocationSource

class LocationSourceProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override operator fun invoke(): Any {
        val scope = if (component is KoinScopeComponent) component.scope else KoinComponentScopeResolver.scopeOf(component)
        // A null qualifier selects the unqualified LocationSource definition, and Koin throws if
        // no matching definition exists.
        return scope.get(LocationSource::class, qualifier, parameters)
    }
}
