/*
 * Checks that the helper counts the app's accessibility service as running only once the system
 * setting lists it and the service is connected. After onDestroy it must no longer count as
 * running. Koin's global context is stopped after each test so the next one can start it again.
 */
package com.selbenex.agent.enforcement.accessibility

import android.accessibilityservice.AccessibilityService
import android.provider.Settings
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The service as the app starts it: its dependencies come from the app's own Koin modules. */
@RunWith(RobolectricTestRunner::class)
class AccessibilityHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theServiceCountsAsRunningOnceEnabledAndConnected() {
        val service = Robolectric.setupService(SelbenexAccessibilityService::class.java)
        // The setting holds colon-separated package/class entries, and the app's entry comes
        // second, so the helper must look past the first.
        Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services",
            "com.other/.Reader:${app.packageName}/${SelbenexAccessibilityService::class.java.name}")
        // Being listed without a connection still counts as not running.
        assertFalse(AccessibilityHelper.INSTANCE.isAccessibilityServiceRunning(app))

        // the system's call, protected in AccessibilityService
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)
        // Only the connection changed since the last check, so the result depends on the service's
        // own connected state as well as the setting.
        assertTrue(AccessibilityHelper.INSTANCE.isAccessibilityServiceRunning(app))
        service.onDestroy()
        // After onDestroy the service no longer counts as running, even though the setting still
        // lists it.
        assertFalse(AccessibilityHelper.INSTANCE.isAccessibilityServiceRunning(app))
    }
}
