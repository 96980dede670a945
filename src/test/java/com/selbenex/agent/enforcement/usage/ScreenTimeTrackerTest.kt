/*
 * Checks ScreenTimeTracker against usage events added to Robolectric's UsageStatsManager: only
 * foreground time after the pairing stamp counts, and an app still in front counts up to now.
 */
package com.selbenex.agent.enforcement.usage

import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import com.selbenex.agent.core.storage.SessionManager
import kotlinx.coroutines.runBlocking
import com.selbenex.agent.DeviceTestKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ScreenTimeTrackerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val zone = DeviceTestKoin.noonTimeZone()

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    @Test
    fun countsForegroundTimeSincePairingWithTheAppInFrontRunningToNow() = runBlocking {
        val now = System.currentTimeMillis()
        // The last saveEnrollment argument puts pairing 30 minutes ago, so the game's run from 50
        // to 40 minutes ago is left out.
        val session = SessionManager(app).apply { clearSession(); saveEnrollment("d", "c", "t", "s", now - 30 * 60_000L) }
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        fun event(pkg: String, minutesAgo: Int, type: Int) = usage.addEvent(
            EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(now - minutesAgo * 60_000L).setEventType(type).build())
        // before pairing: not counted
        event("com.example.game", 50, UsageEvents.Event.ACTIVITY_RESUMED)
        event("com.example.game", 40, UsageEvents.Event.ACTIVITY_PAUSED)
        event("com.example.game", 25, UsageEvents.Event.ACTIVITY_RESUMED)
        event("com.example.game", 15, UsageEvents.Event.ACTIVITY_PAUSED)
        event("com.example.chat", 6, UsageEvents.Event.ACTIVITY_RESUMED)

        val tracker = ScreenTimeTracker(app, session)
        // The game counts from 25 to 15 minutes ago, 10 minutes; the chat app, resumed 6 minutes
        // ago and never paused, counts 6; the total is 16.
        assertEquals(mapOf("com.example.game" to 10, "com.example.chat" to 6), tracker.getTodayMinutesByApp())
        assertEquals(16, tracker.getTotalScreenTimeTodayMinutes())
        val ongoing = tracker.getTodaySessions().single { it.isOngoing }
        // The chat session is still open, so it has no end time.
        assertEquals("com.example.chat" to null, ongoing.packageName to ongoing.endedAt)
    }
}
