/*
 * Lazily obtains SosSettingsStore from Koin by invoking this function, using the scope tied to the
 * captured ComponentCallbacks.
 */
package com.selbenex.agent.enforcement.accessibility

import android.content.ComponentCallbacks
import com.selbenex.agent.enforcement.sos.SosSettingsStore
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SosSettingsStoreInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * Lookup runs fresh each time and returns Any?, so callers must cast to SosSettingsStore.
     */
    override fun invoke(): Any? {
        return callbacks.getKoinScope()
            .get<Any?>(SosSettingsStore::class, qualifier, parameters)
    }
}
