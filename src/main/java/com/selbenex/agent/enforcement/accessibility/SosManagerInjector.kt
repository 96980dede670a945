/*
 * Turns a SosManager lookup into a deferred call, resolving it through Koin with the captured
 * qualifier and parameters.
 */
package com.selbenex.agent.enforcement.accessibility

import android.content.ComponentCallbacks
import com.selbenex.agent.enforcement.sos.SosManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SosManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * The scope is fetched again on each call; the result is untyped and needs a cast.
     */
    override fun invoke(): Any? {
        return callbacks.getKoinScope()
            .get<Any?>(SosManager::class, qualifier, parameters)
    }
}
