package com.selbenex.agent.enforcement.sos

import java.util.Calendar
import java.util.Locale

/**
 * A named place with a radius, plus the weekly windows during which it is quiet.
 */
data class SafeZone(
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val radiusMeters: Int,
    val quietWindows: List<QuietWindow> = emptyList(),
) {
    /** Identifier built from the name and the coordinates rounded to five decimals. */
    val key: String
        get() = "%s@%.5f,%.5f".format(Locale.ROOT, name, latitude, longitude)

    /**
     * False whenever there are no quiet windows; otherwise true if any window covers this day and
     * minute.
     */
    fun isQuietAt(calendar: Calendar): Boolean {
        val day = mondayZeroDay(calendar.get(Calendar.DAY_OF_WEEK))
        // Minutes since midnight, e.g. 14:30 gives 870.
        val minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        return quietWindows.any { it.contains(day, minutes) }
    }
}
