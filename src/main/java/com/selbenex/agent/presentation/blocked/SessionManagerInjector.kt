/*
 * Looks up the session manager in the given component's Koin scope at invocation time, forwarding
 * the optional qualifier and parameter definition.
 */
package com.selbenex.agent.presentation.blocked

import android.content.ComponentCallbacks
import com.selbenex.agent.core.storage.SessionManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SessionManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SessionManager {
    /**
     * A null qualifier or parameters value passes straight through to the scope lookup.
     */
    override fun invoke(): SessionManager =
        thisInject.getKoinScope().get(SessionManager::class, qualifier, parameters)
}
