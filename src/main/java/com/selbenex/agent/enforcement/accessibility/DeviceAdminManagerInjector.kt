/*
 * Defers fetching DeviceAdminManager from Koin until the function is invoked, using the qualifier
 * and parameters captured at construction.
 */
package com.selbenex.agent.enforcement.accessibility

import android.content.ComponentCallbacks
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DeviceAdminManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Any? {
    /**
     * Every invocation asks the scope again; the untyped result needs a cast by the caller.
     */
    override fun invoke(): Any? {
        return callbacks.getKoinScope()
            .get<Any?>(DeviceAdminManager::class, qualifier, parameters)
    }
}
