/*
 * Drives SyncThrottle with a settable clock: due() is true once 60 s have passed since the last
 * true. So 59 999 is early, 60 000 is due, 100 000 is only 40 s later, 120 000 is due again, and a
 * clock going back to 5 000 is not due.
 */
package com.selbenex.agent.enforcement.policy

import org.junit.Assert.assertEquals
import org.junit.Test

class SyncThrottleTest {
    @Test
    fun dueOnceAnIntervalHasPassedSinceTheLastDueCheck() {
        var now = 0L
        val throttle = SyncThrottle(60_000L) { now }
        val seen = listOf(0L, 59_999L, 60_000L, 100_000L, 120_000L, 5_000L).map { now = it; throttle.due() }
        assertEquals(listOf(true, false, true, false, true, false), seen)
    }
}
