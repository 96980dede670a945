/*
 * Fetches the SOS repository through the component's Koin scope at invocation, forwarding the
 * captured qualifier and parameters to the lookup.
 */
package com.selbenex.agent.presentation.blocked

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.SosRepository

class SosRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SosRepository {
    /**
     * Koin must be running before this is called.
     */
    override fun invoke(): SosRepository =
        thisInject.getKoinScope().get(SosRepository::class, qualifier, parameters)
}
