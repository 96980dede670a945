/*
 * Checks the device-admin wrapper and its receiver under Robolectric. The activation intent must
 * name the wrapper's admin component. Locking must fail while that component is inactive and
 * succeed once the shadow policy manager marks it active. Deactivating must then clear it. A
 * second test checks that a disable request on the receiver returns the warning string resource.
 */
package com.selbenex.agent.enforcement.admin

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeviceAdminTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun activationNamesTheReceiverAndDeactivationRemovesTheActiveAdmin() {
        val manager = DeviceAdminManager(context)
        val intent = manager.createAdminActivationIntent()
        // The component travels in the EXTRA_DEVICE_ADMIN extra of the activation intent, so the
        // system screen knows which receiver to enable.
        assertEquals(manager.adminComponentName, intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, android.content.ComponentName::class.java))
        assertFalse(manager.lockDeviceNow())

        // Robolectric's shadow DevicePolicyManager starts with no active admin, which is why the
        // same lockDeviceNow call fails before this line and succeeds after it.
        shadowOf(context.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(manager.adminComponentName)
        assertTrue(manager.isAdminActive())
        assertTrue(manager.lockDeviceNow())
        assertTrue(manager.deactivateAdmin())
        assertFalse(manager.isAdminActive())
    }

    @Test
    fun disableRequestShowsTheWarning() {
        val warning = SelbenexDeviceAdminReceiver().onDisableRequested(context, Intent())
        assertEquals(context.getString(com.selbenex.agent.R.string.device_admin_warning), warning)
        assertTrue(warning!!.contains("Selbenex Kids"))
    }
}
