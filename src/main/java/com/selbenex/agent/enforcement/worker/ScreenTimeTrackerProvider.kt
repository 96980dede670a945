/*
 * Resolves ScreenTimeTracker lazily: construction only stores the component, qualifier and
 * parameter supplier, and the Koin lookup runs inside invoke.
 */
package com.selbenex.agent.enforcement.worker

import com.selbenex.agent.enforcement.usage.ScreenTimeTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.Qualifier
import unnamed.KoinComponentScopeResolver

class ScreenTimeTrackerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> Any?)?
) : () -> Any? {
    override operator fun invoke(): Any {
        val scope = if (component is KoinScopeComponent) component.scope else KoinComponentScopeResolver.scopeOf(component)
        // Whether the tracker is fresh or shared depends on how the scope's definition is
        // declared, not on this provider.
        return scope.get(ScreenTimeTracker::class, qualifier, parameters)
    }
}
