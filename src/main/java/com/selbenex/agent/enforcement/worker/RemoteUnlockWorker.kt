/*
 * Tears down this device's enforcement on a remote command by deactivating device admin, clearing
 * the stored session and stopping the watchdog service, in that order. The two injected managers
 * are resolved lazily through Koin when first used in the worker. A false result from admin
 * deactivation does not stop the later steps. Any exception ends the run with a retry.
 */
package com.selbenex.agent.enforcement.worker

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.WatchdogServiceStopper

class RemoteUnlockWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val deviceAdminManager: DeviceAdminManager by inject()
    private val sessionManager: SessionManager by inject()

    companion object {
        private const val TAG = "RemoteUnlockWorker"
        const val WORK_NAME = "remote_unlock_worker"
    }

    override suspend fun doWork(): Result {
        Log.i(TAG, "Executing Remote Unlock / Device Unpairing Worker...")

        return try {
            // 1. Deactivate Device Admin.
            val success = deviceAdminManager.deactivateAdmin()
            // Both outcomes fall through to the same cleanup, so an admin that was already
            // disabled still gets its session cleared.
            if (success) {
                Log.i(TAG, "Device Admin successfully removed via remote command.")
            } else {
                Log.w(TAG, "Device Admin deactivation returned false or was already disabled.")
            }

            // 2. Clear local session data
            sessionManager.clearSession()

            // 3. Stop the watchdog service
            WatchdogServiceStopper.stop(applicationContext)

            Log.i(TAG, "Local session cleared. Device is now unlocked for uninstallation.")
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Error executing RemoteUnlockWorker", e)
            // WorkManager runs doWork again later, repeating every step, including any that
            // finished before the exception.
            Result.retry()
        }
    }
}
