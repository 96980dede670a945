package com.selbenex.agent.enforcement.admin

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Manages Device Administrator status and lifecycle.
 * Essential for preventing users from uninstalling the child agent.
 */
class DeviceAdminManager(private val context: Context) {

    companion object {
        private const val TAG = "DeviceAdminManager"
        const val REQUEST_CODE_DEVICE_ADMIN = 1001
    }

    /**
     * Lazy, so the system service is looked up on first use rather than when the manager is built.
     */
    private val devicePolicyManager: DevicePolicyManager by lazy {
        context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
    }

    val adminComponentName: ComponentName by lazy {
        ComponentName(context, SelbenexDeviceAdminReceiver::class.java)
    }

    /**
     * Returns true if the app is active as a Device Administrator.
     */
    fun isAdminActive(): Boolean {
        return try {
            devicePolicyManager.isAdminActive(adminComponentName)
        } catch (e: Exception) {
            Log.e(TAG, "Error querying Device Admin status", e)
            false
        }
    }

    /**
     * Creates an intent to launch the system's Device Administrator request flow.
     */
    fun createAdminActivationIntent(explanation: String = "Selbenex Kids requires Device Admin privileges to prevent unauthorized uninstallation and enforce screen time rules."): Intent {
        // The system activation screen shows the explanation text and activates the receiver named
        // by EXTRA_DEVICE_ADMIN.
        return Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
            putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponentName)
            putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, explanation)
        }
    }

    /**
     * Requests Device Administrator privileges from the user.
     */
    fun requestAdminPermission(activity: Activity, requestCode: Int = REQUEST_CODE_DEVICE_ADMIN) {
        val intent = createAdminActivationIntent()
        // The outcome comes back to the activity's onActivityResult with this requestCode, which
        // is 1001 by default.
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Locks the device immediately using DevicePolicyManager.
     * Requires active Device Administrator.
     */
    fun lockDeviceNow(): Boolean {
        return try {
            // lockNow needs an active admin, so that is checked first; an inactive admin or any
            // exception returns false.
            if (isAdminActive()) {
                devicePolicyManager.lockNow()
                true
            } else {
                Log.w(TAG, "Cannot lock device: Device Admin is not active.")
                false
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to lock device", e)
            false
        }
    }

    /**
     * Revokes Device Administrator privileges programmatically.
     */
    fun deactivateAdmin(): Boolean {
        return try {
            if (isAdminActive()) {
                Log.i(TAG, "Revoking Device Administrator privileges...")
                devicePolicyManager.removeActiveAdmin(adminComponentName)
                Log.i(TAG, "Device Administrator privileges successfully revoked.")
            } else {
                Log.d(TAG, "Device Administrator was not active.")
            }
            // True also when admin was already inactive; only an exception gives false.
            true
        } catch (e: Exception) {
            Log.e(TAG, "Failed to deactivate Device Administrator", e)
            false
        }
    }
}
