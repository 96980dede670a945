/*
 * Handles each emitted enforcement flag by storing it on the manager and in preferences. When it
 * is false, it resets the policy and stops the watchdog service; when it is true, it starts that
 * service.
 */
package com.selbenex.agent.enforcement.policy

import com.selbenex.agent.enforcement.service.SelbenexWatchdogService
import kotlinx.coroutines.flow.FlowCollector

internal class EnforcementStateCollector(private val manager: PolicyEnforcementManager) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        manager.isEnforcementActive = value
        // A failed preferences write is swallowed, so the in-memory flag and the watchdog change
        // still take effect.
        try {
            manager.dePrefs.edit().putBoolean("is_enforcement_active", value).apply()
        } catch (e: Exception) {
        }

        if (!value) {
            manager.resetPolicy()
            SelbenexWatchdogService.stop(manager.context)
        } else {
            SelbenexWatchdogService.start(manager.context)
        }
    }
}
