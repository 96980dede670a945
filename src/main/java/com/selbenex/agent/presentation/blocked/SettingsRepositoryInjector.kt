/*
 * Resolves the settings repository from the component's Koin scope on each invocation, using the
 * qualifier and parameters captured at construction.
 */
package com.selbenex.agent.presentation.blocked

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.SettingsRepository

class SettingsRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SettingsRepository {
    /**
     * Fails at this point, not at construction, when no matching definition exists.
     */
    override fun invoke(): SettingsRepository =
        thisInject.getKoinScope().get(SettingsRepository::class, qualifier, parameters)
}
