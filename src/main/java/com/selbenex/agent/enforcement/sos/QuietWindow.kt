package com.selbenex.agent.enforcement.sos

/**
 * A recurring quiet window: a set of days and a "HH:mm" start and end. Windows that cross
 * midnight (e.g. 22:30 → 07:00) are handled.
 *
 * [contains] returns false (never quiet) for a malformed time.
 */
data class QuietWindow(val days: List<Int>, val from: String, val to: String) {
    private fun minutes(t: String): Int? {
        val p = t.split(":")
        if (p.size != 2) return null
        val h = p[0].toIntOrNull() ?: return null
        val m = p[1].toIntOrNull() ?: return null
        return h * 60 + m
    }

    /** An empty day list means every day, as in ScheduleWindows. */
    private fun on(day: Int): Boolean = days.isEmpty() || day in days

    /** [day] is a day index 0..6; [minute] is minutes since midnight. */
    fun contains(day: Int, minute: Int): Boolean {
        // Hours and minutes are not range-checked, so "25:99" gives 1599.
        val a = minutes(from) ?: return false
        val b = minutes(to) ?: return false
        // When start equals end, the else branch applies and the window covers a full 24 hours
        // from the start.
        return if (a < b) {
            on(day) && minute in a until b
        } else {
            // crosses midnight: the evening part belongs to today, the morning part to the previous day
            (on(day) && minute >= a) || (on((day + 6) % 7) && minute < b)
        }
    }
}
