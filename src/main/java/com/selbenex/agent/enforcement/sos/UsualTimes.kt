package com.selbenex.agent.enforcement.sos

import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs

/**
 * Usual-presence inference: "these children are usually home at this hour." Pure logic, with the
 * current time and zone passed in.
 *
 * A typical hour is one where presence was recorded on at least [minDays] separate days within
 * [maxDistanceMinutes] of the current time-of-day, over the last [windowDays].
 */
object UsualTimes {

    /** Days since the epoch in the calendar's zone, so consecutive days differ by one across New Year. */
    private fun dayNumber(cal: Calendar): Int =
        ((cal.timeInMillis + cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / 86_400_000L).toInt()

    fun isUsual(
        presenceTimestamps: List<Long>,
        now: Long,
        zone: TimeZone,
        maxDistanceMinutes: Int = 45,
        minDays: Int = 2,
        windowDays: Int = 14,
    ): Boolean {
        val nowCal = Calendar.getInstance(zone).apply { timeInMillis = now }
        val nowMinutes = nowCal.get(Calendar.HOUR_OF_DAY) * 60 + nowCal.get(Calendar.MINUTE)
        val todayKey = dayNumber(nowCal)

        // A set, so several timestamps on the same day count as one day.
        val daysWithUsualPresence = mutableSetOf<Int>()
        for (ts in presenceTimestamps) {
            val c = Calendar.getInstance(zone).apply { timeInMillis = ts }
            val key = dayNumber(c)
            // Strictly-past days only, within the rolling window.
            if (key >= todayKey || key < todayKey - windowDays) continue
            val m = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE)
            val raw = abs(m - nowMinutes)
            // Wraps around midnight, so 23:50 and 00:20 are 30 minutes apart, not 1410.
            val distance = minOf(raw, 24 * 60 - raw) // circular time-of-day distance
            if (distance <= maxDistanceMinutes) daysWithUsualPresence.add(key)
        }
        // An empty list never reaches minDays when minDays is 1 or more, so the result is false.
        return daysWithUsualPresence.size >= minDays
    }
}
