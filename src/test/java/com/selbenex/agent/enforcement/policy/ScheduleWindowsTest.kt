/*
 * Checks ScheduleWindows arithmetic. Days are Monday-zero indexes from mondayZeroDay, times are
 * minutes since midnight, and isActive judges a window by the day it starts on.
 */
package com.selbenex.agent.enforcement.policy

import com.selbenex.agent.domain.model.QuietHourWindow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class ScheduleWindowsTest {
    private val windows = ScheduleWindows.INSTANCE

    @Test
    fun windowPastMidnightBelongsToTheDayItStarts() {
        val friday = windows.mondayZeroDay(Calendar.FRIDAY)
        // A Friday-only 22:00–06:00 window covers 23:00 Friday and 05:00 Saturday. It does not
        // cover 23:00 Saturday, since Saturday is not a listed start day, or 21:00 Friday.
        val bedtime = QuietHourWindow("Bedtime", "22:00", "06:00", listOf(friday))
        assertTrue(windows.isActive(bedtime, friday, 23 * 60))
        assertTrue(windows.isActive(bedtime, friday + 1, 5 * 60))
        assertFalse(windows.isActive(bedtime, friday + 1, 23 * 60))
        assertFalse(windows.isActive(bedtime, friday, 21 * 60))
    }

    @Test
    fun emptyDaysMeanEveryDayAndEqualEndsNever() {
        assertTrue(windows.isActive(QuietHourWindow("School", "08:00", "15:00", emptyList()), 6, 9 * 60))
        // When start equals end, the window is never active, even at its start minute.
        assertFalse(windows.isActive(QuietHourWindow("Odd", "08:00", "08:00", emptyList()), 0, 8 * 60))
        // " 07:30 " is trimmed and read as 7 × 60 + 30 = 450, while a form without a colon gives
        // null.
        assertEquals(450, windows.minutes(" 07:30 "))
        assertNull(windows.minutes("7h30"))
    }
}
