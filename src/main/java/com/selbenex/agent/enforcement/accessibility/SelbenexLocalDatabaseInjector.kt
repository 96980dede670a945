package com.selbenex.agent.enforcement.accessibility

import android.content.ComponentCallbacks
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SelbenexLocalDatabaseInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * Fetches SelbenexLocalDatabase at call time from the scope tied to callbacks; nothing is cached
     * inside this object.
     */
    override fun invoke(): Any? {
        return callbacks.getKoinScope()
            .get<Any?>(SelbenexLocalDatabase::class, qualifier, parameters)
    }
}
