/*
 * Fetches the screen time tracker from the Koin scope of the given component each time the
 * function is invoked, using the stored qualifier and parameters.
 */
package com.selbenex.agent.presentation.blocked

import android.content.ComponentCallbacks
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ScreenTimeTrackerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ScreenTimeTracker {
    /**
     * Construction does no lookup, so resolution errors surface on this call.
     */
    override fun invoke(): ScreenTimeTracker =
        thisInject.getKoinScope().get(ScreenTimeTracker::class, qualifier, parameters)
}
