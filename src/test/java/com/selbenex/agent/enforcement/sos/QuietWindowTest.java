/*
 * Tests QuietWindow.contains, which takes a day index and a minute of the day, on a window that
 * crosses midnight, a start time that cannot be parsed, and an empty day list.
 */
package com.selbenex.agent.enforcement.sos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class QuietWindowTest {
    @Test
    public void windowAcrossMidnightCoversTheNextMorning() {
        QuietWindow w = new QuietWindow(Arrays.asList(0), "22:30", "07:00");
        // 23 * 60 is 1380, after the 22:30 start (1350) on day 0, and 6 * 60 is 360, before the
        // 07:00 end (420) on day 1, so both fall inside the window.
        assertTrue(w.contains(0, 23 * 60));
        assertTrue(w.contains(1, 6 * 60));
        assertFalse(w.contains(1, 23 * 60));
        assertFalse(new QuietWindow(Arrays.asList(0), "bad", "07:00").contains(0, 60));
        // a window sent without days is quiet on every day
        assertTrue(new QuietWindow(Collections.<Integer>emptyList(), "08:00", "15:00").contains(3, 9 * 60));
    }
}
