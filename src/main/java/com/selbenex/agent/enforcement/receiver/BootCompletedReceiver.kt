/*
 * Reacts to boot-related broadcasts by restoring SOS state and, when enforcement is active,
 * restarting the watchdog service and syncing policy in the background. The Koin-injected managers
 * resolve lazily on first use inside onReceive, and the policy sync runs in a coroutine so
 * onReceive returns without waiting for it.
 */
package com.selbenex.agent.enforcement.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import com.selbenex.agent.enforcement.service.SelbenexWatchdogService
import com.selbenex.agent.enforcement.sos.SosManager
import com.selbenex.agent.enforcement.sos.SosTriggerReceiver

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BootCompletedReceiver : BroadcastReceiver(), KoinComponent {
    private val policyManager: PolicyEnforcementManager by inject()
    private val sosManager: SosManager by inject()
    /**
     * Dispatchers.IO keeps the sync off the main thread that onReceive runs on.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // A null action is ignored entirely; any other non-null action still reaches the
        // enforcement check below.
        if (action != null) {
            Log.i(TAG, "Device boot action received: $action. Pre-warming policy enforcement.")

            // SOS resume and widget refresh happen only on the normal boot broadcast, not the
            // locked-boot one.
            if (action == Intent.ACTION_BOOT_COMPLETED) {
                sosManager.resume()
                SosTriggerReceiver.refreshWidgets(context)
            }

            if (policyManager.isEnforcementActive) {
                Log.i(TAG, "Enforcement is ACTIVE on $action. Ensuring watchdog is alive.")
                // Runs for any non-null action while enforcement is active, not just the two boot
                // actions.
                SelbenexWatchdogService.start(context)

                // Sync policy and lock state after boot
                if (action == Intent.ACTION_BOOT_COMPLETED || action == Intent.ACTION_LOCKED_BOOT_COMPLETED) {
                    scope.launch {
                        try {
                            policyManager.syncPolicyAndLockState()
                        } catch (e: Exception) {
                            Log.e(TAG, "Failed to sync policy on boot: ${e.message}")
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "BootCompletedReceiver"
    }
}
