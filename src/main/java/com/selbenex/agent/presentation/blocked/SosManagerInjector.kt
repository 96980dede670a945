/*
 * Resolves the SOS manager from the Koin scope of the given component only when invoked, with the
 * stored optional qualifier and parameters.
 */
package com.selbenex.agent.presentation.blocked

import android.content.ComponentCallbacks
import com.selbenex.agent.enforcement.sos.SosManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SosManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SosManager {
    /**
     * Every call performs a new lookup in the scope.
     */
    override fun invoke(): SosManager =
        thisInject.getKoinScope().get(SosManager::class, qualifier, parameters)
}
