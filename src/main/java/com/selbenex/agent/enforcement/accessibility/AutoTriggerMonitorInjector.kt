/*
 * Holds one named quiet-hour window read by Gson, with 24-hour "HH:mm" start and end strings and a
 * list of day numbers.
 */
package com.selbenex.agent.enforcement.accessibility

import android.content.ComponentCallbacks
import com.selbenex.agent.enforcement.sos.AutoTriggerMonitor
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AutoTriggerMonitorInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * Each call repeats the scope lookup and returns Any?, so callers must cast the result.
     */
    override fun invoke(): Any? {
        return callbacks.getKoinScope()
            .get<Any?>(AutoTriggerMonitor::class, qualifier, parameters)
    }
}
