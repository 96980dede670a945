/*
 * Acts as a lazy supplier of PolicyEnforcementManager, resolving it from the Koin scope bound to
 * the given ComponentCallbacks on each call.
 */
package com.selbenex.agent.enforcement.accessibility

import android.content.ComponentCallbacks
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PolicyEnforcementManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * The qualifier and parameters may be null and are passed to Koin unchanged; the result is
     * Any?.
     */
    override fun invoke(): Any? {
        return callbacks.getKoinScope()
            .get<Any?>(PolicyEnforcementManager::class, qualifier, parameters)
    }
}
