package com.selbenex.agent.enforcement.usage

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.domain.model.AppSessionRecord
import java.util.Calendar

/**
 * Today's foreground time per app, read from UsageStatsManager events. The day starts at local
 * midnight, or at the usage start recorded at pairing when that is later.
 */
class ScreenTimeTracker(private val context: Context, private val sessionManager: SessionManager) {

    private val usageStatsManager: UsageStatsManager by lazy { lookupUsageStatsManager(this) }

    /** Each foreground stretch of an app today; one still in front is ongoing and ends now. */
    fun getTodaySessions(now: Long = System.currentTimeMillis()): List<AppSessionRecord> {
        val start = maxOf(startOfDay(now), sessionManager.getUsageStartAtFast())
        val sessions = ArrayList<AppSessionRecord>()
        val openSince = HashMap<String, Long>()
        val events = usageStatsManager.queryEvents(start, now) ?: return sessions
        val event = UsageEvents.Event()
        while (events.getNextEvent(event)) {
            val pkg = event.packageName ?: continue
            when (event.eventType) {
                UsageEvents.Event.ACTIVITY_RESUMED -> openSince.putIfAbsent(pkg, event.timeStamp)
                UsageEvents.Event.ACTIVITY_PAUSED, UsageEvents.Event.ACTIVITY_STOPPED ->
                    openSince.remove(pkg)?.let { sessions += session(pkg, it, event.timeStamp, false) }
            }
        }
        openSince.forEach { (pkg, since) -> sessions += session(pkg, since, now, true) }
        return sessions
    }

    /** Whole minutes each app was in the foreground today. */
    fun getTodayMinutesByApp(): Map<String, Int> =
        getTodaySessions().groupBy { it.packageName }.mapValues { (_, s) -> s.sumOf { it.durationSeconds } / 60 }

    fun getTotalScreenTimeTodayMinutes(): Int = getTodaySessions().sumOf { it.durationSeconds } / 60

    private fun session(pkg: String, from: Long, to: Long, ongoing: Boolean) = AppSessionRecord(
        "$pkg:$from", pkg, null, from, if (ongoing) null else to, ((to - from) / 1000).toInt(), ongoing
    )

    private fun startOfDay(now: Long): Long = Calendar.getInstance().apply {
        timeInMillis = now
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    companion object {
        @JvmStatic
        fun lookupUsageStatsManager(tracker: ScreenTimeTracker): UsageStatsManager =
            tracker.context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
    }
}
