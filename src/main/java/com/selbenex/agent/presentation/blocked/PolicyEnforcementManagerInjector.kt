/*
 * Resolves the policy enforcement manager lazily, looking it up in the component's Koin scope only
 * when invoked, with the stored qualifier and parameters.
 */
package com.selbenex.agent.presentation.blocked

import android.content.ComponentCallbacks
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PolicyEnforcementManagerInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PolicyEnforcementManager {
    /**
     * Every call queries the scope again, and a missing definition fails here rather than at
     * construction.
     */
    override fun invoke(): PolicyEnforcementManager =
        thisInject.getKoinScope().get(PolicyEnforcementManager::class, qualifier, parameters)
}
