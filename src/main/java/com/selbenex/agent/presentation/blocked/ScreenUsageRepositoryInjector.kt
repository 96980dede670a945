/*
 * Resolves the screen usage repository through the component's Koin scope when invoked, so the
 * dependency can be requested later than construction.
 */
package com.selbenex.agent.presentation.blocked

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.ScreenUsageRepository

class ScreenUsageRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ScreenUsageRepository {
    /**
     * Each invocation repeats the scope lookup with the same qualifier and parameters.
     */
    override fun invoke(): ScreenUsageRepository =
        thisInject.getKoinScope().get(ScreenUsageRepository::class, qualifier, parameters)
}
