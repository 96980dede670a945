/*
 * Supplies ScreenTimeService on demand by resolving it through the Koin scope of the captured
 * ComponentCallbacks when invoked.
 */
package com.selbenex.agent.enforcement.accessibility

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.ScreenTimeService

class ScreenTimeServiceInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * No result is kept here, so every call goes back to Koin; callers cast the Any?.
     */
    override fun invoke(): Any? {
        return callbacks.getKoinScope()
            .get<Any?>(ScreenTimeService::class, qualifier, parameters)
    }
}
