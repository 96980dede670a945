/*
 * An install broadcast, caught by the receiver the watchdog service registers, must quarantine the
 * new package in the current policy, both blocked and pending approval. It must also store the
 * package in app_inventory with its label, mark that row synced after upload, and leave an
 * installed-app alert on the backend. Replacing broadcasts for the quarantined app keep it blocked
 * even when the allowed list names it. After the watchdog is destroyed, a later install leaves the
 * policy unchanged.
 */
package com.selbenex.agent.enforcement.receiver

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import com.google.gson.Gson
import com.selbenex.agent.DeviceTestKoin
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import com.selbenex.agent.enforcement.service.SelbenexWatchdogService
import com.selbenex.agent.enforcement.sos.SosSettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class AppInstallReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = DeviceTestKoin.backend()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun installBroadcastQuarantinesTheAppRecordsItAndAlertsTheServer() {
        // The extra module adds the policy manager and its Gson and SOS settings store to the
        // DeviceTestKoin graph.
        val koin = DeviceTestKoin.start(app, backend, module {
            single { Gson() }
            single { SosSettingsStore(app, get()) }
            single { PolicyEnforcementManager(app, get(), get(), get(), get()) }
        })
        DeviceTestKoin.pair(koin)
        // pairing makes the policy manager reload its stored policy in the background: let it finish
        val manager = koin.get<PolicyEnforcementManager>()
        // Waits up to 250 × 20 ms for enforcement to turn on after pairing.
        repeat(250) { if (!manager.isEnforcementActive) Thread.sleep(20) }
        Thread.sleep(500)
        // The shadow package manager gets the package with its label, so the receiver can look up
        // the name it reports.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.game"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.game"; nonLocalizedLabel = "Game" }
        })
        // the watchdog registers the receiver: a manifest receiver gets no PACKAGE_ADDED
        val watchdog = Robolectric.buildService(SelbenexWatchdogService::class.java).create()
        // The broadcast reaches the receiver the watchdog registered while it was created.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")))
        // Registered receivers run on the main looper, so idling it delivers the broadcast.
        shadowOf(Looper.getMainLooper()).idle()

        val policy = koin.get<PolicyEnforcementManager>().currentPolicy.value
        assertTrue("com.example.game" in policy.blockedApps && "com.example.game" in policy.pendingApprovalApps)
        val db = koin.get<SelbenexLocalDatabase>().openHelper.readableDatabase
        // Returns the stored app name and is_synced flag, or null when there is no row for the
        // package.
        fun row() = db.query("SELECT app_name, is_synced FROM app_inventory WHERE package_name = ?", arrayOf("com.example.game"))
            .use { if (it.moveToFirst()) it.getString(0) to it.getInt(1) else null }
        // The upload ends in the background, so the row is polled until is_synced becomes 1.
        repeat(250) { if (row()?.second != 1) Thread.sleep(20) }
        assertEquals("Game" to 1, row())
        val alert = backend.installedAlerts().single()
        assertEquals(listOf("com.example.game", "Game"), listOf(alert.get("package_name").asString, alert.get("app_name").asString))

        // an update of the quarantined app, even one the allowed list names, keeps it quarantined
        manager.updatePolicy(manager.currentPolicy.value.copy(allowedApps = listOf("com.example.game")))
        for (action in listOf(Intent.ACTION_PACKAGE_REMOVED, Intent.ACTION_PACKAGE_ADDED)) {
            // EXTRA_REPLACING marks the removed and added pair as an update of the installed app,
            // not a new install.
            app.sendBroadcast(Intent(action, Uri.parse("package:com.example.game")).putExtra(Intent.EXTRA_REPLACING, true))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("com.example.game" in manager.currentPolicy.value.blockedApps)

        // Once the service is destroyed, a new install is expected to reach nothing that changes
        // the policy.
        watchdog.destroy()
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("com.example.other" !in koin.get<PolicyEnforcementManager>().currentPolicy.value.blockedApps)
    }
}
