/*
 * Checks three helpers on fixed UTC calendars: when a SafeZone is quiet and what its key looks
 * like, how UsualTimes counts past days, and SimFingerprint's encode and decode round trip.
 */
package com.selbenex.agent.enforcement.sos

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class SosRulesTest {
    private val utc = TimeZone.getTimeZone("UTC")

    /**
     * clear() drops the current time, so seconds and milliseconds are zero; month takes Calendar's
     * zero-based constants.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int = 0): Calendar =
        Calendar.getInstance(utc).apply { clear(); set(year, month, day, hour, minute) }

    @Test
    fun safeZoneIsQuietInsideItsWindowsOnly() {
        // 2026-01-05 is a Monday (day 0)
        val school = SafeZone("School", 1.0, 2.0, 200, listOf(QuietWindow(listOf(0, 1, 2, 3, 4), "08:00", "15:00")))
        assertTrue(school.isQuietAt(at(2026, Calendar.JANUARY, 5, 9)))
        // Five days after the Monday is day 5, outside days 0 to 4, so the same hour is not quiet.
        assertFalse(school.isQuietAt(at(2026, Calendar.JANUARY, 10, 9)))
        assertFalse(school.copy(quietWindows = emptyList()).isQuietAt(at(2026, Calendar.JANUARY, 5, 9)))
        // The key is the name, @, then latitude and longitude with five decimals each.
        assertEquals("School@1.00000,2.00000", school.key)
    }

    @Test
    fun usualTimesCountsDistinctPastDaysAcrossNewYear() {
        // The two stamps fall on two distinct earlier days inside the 14-day window, which the
        // test expects to be enough.
        val now = at(2027, Calendar.JANUARY, 3, 18).timeInMillis
        val december = listOf(at(2026, Calendar.DECEMBER, 28, 18, 20), at(2026, Calendar.DECEMBER, 30, 17, 50))
            .map { it.timeInMillis }
        assertTrue(UsualTimes.isUsual(december, now, utc))
        // two stamps on one day count once; today itself does not count
        assertFalse(UsualTimes.isUsual(listOf(december[0], december[0] + 60_000, now - 60_000), now, utc))
        // a day outside the 14-day window does not count
        assertFalse(UsualTimes.isUsual(listOf(december[1], at(2026, Calendar.DECEMBER, 1, 18).timeInMillis), now, utc))
    }

    @Test
    fun simFingerprintRoundTripsAndRefusesMalformedText() {
        val sim = SimFingerprint(true, "23410", "gb", "O2")
        assertEquals(sim, SimFingerprint.decode(sim.encode()))
        // Text with three fields instead of four decodes to null.
        assertNull(SimFingerprint.decode("true|23410|gb"))
        assertNull(SimFingerprint.decode(null))
    }
}
