/*
 * Provides ScreenTimeTracker lazily as a function value, looking it up in Koin with the stored
 * qualifier and parameters on each call.
 */
package com.selbenex.agent.enforcement.accessibility

import android.content.ComponentCallbacks
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ScreenTimeTrackerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * Resolution happens at call time, so a missing definition fails only on invoke, not at
     * construction.
     */
    override fun invoke(): Any? {
        return callbacks.getKoinScope()
            .get<Any?>(ScreenTimeTracker::class, qualifier, parameters)
    }
}
