/*
 * Resolves SessionManager from the Koin scope of the given ComponentCallbacks whenever this
 * function object is invoked.
 */
package com.selbenex.agent.enforcement.accessibility

import android.content.ComponentCallbacks
import com.selbenex.agent.core.storage.SessionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SessionManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * Nothing is cached between calls; the returned Any? must be cast to SessionManager.
     */
    override fun invoke(): Any? {
        return callbacks.getKoinScope()
            .get<Any?>(SessionManager::class, qualifier, parameters)
    }
}
