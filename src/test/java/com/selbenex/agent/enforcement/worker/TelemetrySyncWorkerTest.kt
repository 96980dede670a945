/*
 * Runs TelemetrySyncWorker through WorkManager against a BackendStandIn server set up by
 * DeviceTestKoin. The test fills local sources (usage events, an unsynced installed app, a
 * recorded GPS fix), checks that scheduling the periodic sync leaves one enqueued job, then runs a
 * one-time request of the same worker to completion. It then checks what the server received and
 * that the local rows are marked synced and the last-sync stamp moved forward.
 */
package com.selbenex.agent.enforcement.worker

import android.Manifest
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.selbenex.agent.DeviceTestKoin
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.AppInventoryItem
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUsageStatsManager
import unnamed.LocationSource
import java.util.TimeZone
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class TelemetrySyncWorkerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Created with the test instance and stopped in tearDown together with Koin.
     */
    private val backend: BackendStandIn = DeviceTestKoin.backend()
    private val zone = DeviceTestKoin.noonTimeZone()

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        stopKoin()
        backend.stop()
    }

    /**
     * Idles the main looper and polls the work's state every 50 ms, up to 200 times, returning the
     * first finished WorkInfo and failing if none finishes.
     */
    private fun runToEnd(id: UUID): WorkInfo {
        val wm = WorkManager.getInstance(app)
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = wm.getWorkInfoById(id).get()!!
            if (info.state.isFinished) return info
            Thread.sleep(50)
        }
        error("work did not finish")
    }

    @Test
    fun uploadsUsageAnUnsyncedAppAndARecordedLocationThenMarksThemSynced() {
        val koin = DeviceTestKoin.start(app, backend)
        // Pairs the device before anything reads the session or calls the server.
        DeviceTestKoin.pair(koin)
        val db = koin.get<SelbenexLocalDatabase>()
        val now = System.currentTimeMillis()
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // The game is in front from 150 to 20 seconds ago, 130 seconds, which the buckets report
        // as 2 minutes for the app and 2 for the screen total.
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.example.game")
            .setTimeStamp(now - 150_000).setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build())
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage("com.example.game")
            .setTimeStamp(now - 20_000).setEventType(UsageEvents.Event.ACTIVITY_PAUSED).build())
        // This app row is stored as not yet synced, so the worker reports it as an installed app.
        db.upsertInstalledApps(listOf(AppInventoryItem("com.example.chat", "Chat", false, now, false)))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Recording starts before the fix is simulated, so the fix it delivers is stored.
        koin.get<LocationSource>().startRecording()
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5; longitude = 13.4; accuracy = 12f; time = now }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        // Waits up to 100 rounds for the fix to reach the database; once it is stored, the
        // remaining rounds do nothing.
        repeat(100) { if (db.getLatestRecordedLocation() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

        DeviceTestKoin.startWorkManager(app)
        TelemetrySyncWorker.schedulePeriodicSync(app)
        // Scheduling leaves exactly one unique job under WORK_NAME, waiting in ENQUEUED.
        val periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork(TelemetrySyncWorker.WORK_NAME).get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), periodic.map { it.state })
        // A one-time request runs the same worker now, so its upload can be checked.
        val run = OneTimeWorkRequestBuilder<TelemetrySyncWorker>().build()
        WorkManager.getInstance(app).enqueue(run)
        assertEquals(WorkInfo.State.SUCCEEDED, runToEnd(run.id).state)

        val buckets = backend.usageReports().single().getAsJsonArray("buckets").map { it.asJsonObject }
        assertEquals(listOf("app:com.example.game", "screen"), buckets.map { it.get("bucket").asString })
        assertEquals(listOf(2, 2), buckets.map { it.get("minutes").asInt })
        // The game's single foreground span is sent as one app session.
        assertEquals(1, backend.appSessions().size)
        assertEquals(listOf("com.example.chat"), backend.installedAlerts().map { it.get("package_name").asString })
        assertEquals(52.5, backend.locations().single().get("latitude").asDouble, 1e-9)
        assertTrue(db.getUnsyncedApps().isEmpty())
        assertTrue(db.getUnsyncedLocations(10).isEmpty())
        // The stamp must be no earlier than now, which was taken before the run.
        assertTrue(runBlocking { koin.get<SessionManager>().getLastSyncTimestamp() } >= now)
    }
}
