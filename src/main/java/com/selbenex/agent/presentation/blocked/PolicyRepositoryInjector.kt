/*
 * Resolves the policy repository from the given component's Koin scope on demand, passing through
 * the optional qualifier and parameters unchanged.
 */
package com.selbenex.agent.presentation.blocked

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import unnamed.PolicyRepository

class PolicyRepositoryInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PolicyRepository {
    /**
     * Koin must already be started when this runs, because the lookup happens only at invocation.
     */
    override fun invoke(): PolicyRepository =
        thisInject.getKoinScope().get(PolicyRepository::class, qualifier, parameters)
}
