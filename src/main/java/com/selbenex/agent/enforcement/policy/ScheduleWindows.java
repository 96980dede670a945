/*
 * Decides whether a quiet-hour window is in force at a given weekday and minute of day, with
 * weekdays numbered so that Monday is 0. Start and end times are parsed from "H:MM" text into
 * minutes since midnight. A window whose end is not after its start is read as running past
 * midnight, so early-morning minutes are checked against the previous day's membership.
 */
package com.selbenex.agent.enforcement.policy;

import com.selbenex.agent.domain.model.QuietHourWindow;

import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;


public final class ScheduleWindows {
    public static final int $stable = 0;
    public static final ScheduleWindows INSTANCE = new ScheduleWindows();

    private ScheduleWindows() {
    }

    /**
     * An empty day list means every day; otherwise the given day must appear in the list.
     */
    private static final boolean onDay(QuietHourWindow window, int mondayZeroDay) {
        if (window.getDays().isEmpty()) {
            return true;
        }
        List<Integer> days = window.getDays();
        Iterator<Integer> it = days.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            int day = it.next().intValue();
            if (day == mondayZeroDay) {
                return true;
            }
        }
    }

    /**
     * Trims the text, splits it on ':', and reads only the first two parts. For example, " 21:30 "
     * gives 21*60+30 = 1290, and "7:05:59" gives 425. Fewer than two parts, or a part that is not
     * an integer, gives null.
     */
    public final Integer minutes(String hhmm) {
        CharSequence trimmed = StringsKt.trim(hhmm);
        List parts = StringsKt.split(trimmed.toString(), new String[]{":"}, false, 0);
        if (parts.size() < 2) {
            return null;
        }
        Integer hour = StringsKt.toIntOrNull((String) parts.get(0));
        if (hour == null) {
            return null;
        }
        int hourOfDay = hour.intValue();
        Integer minute = StringsKt.toIntOrNull((String) parts.get(1));
        if (minute == null) {
            return null;
        }
        return Integer.valueOf((hourOfDay * 60) + minute.intValue());
    }

    public final boolean isActive(QuietHourWindow window, int dayOfWeekMondayZero, int minuteOfDay) {
        Integer startMinutes = minutes(window.getStart());
        if (startMinutes == null) {
            return false;
        }
        int start = startMinutes.intValue();
        Integer endMinutes = minutes(window.getEnd());
        if (endMinutes == null) {
            return false;
        }
        int end = endMinutes.intValue();
        // A window whose start equals its end is never active; it is not treated as covering the
        // whole day.
        if (start == end) {
            return false;
        }
        if (start >= end) {
            // The window runs past midnight: it is active from its start today,
            // or until its end if it began yesterday.
            int yesterday = (dayOfWeekMondayZero + 6) % 7;
            // For a window from 22:00 to 07:00 checked on Tuesday (day 1) at 06:30 (390):
            // Tuesday's part does not apply because 390 < 1320. The window is then active only if
            // Monday (day 0) is a window day and 390 < 420.
            if (!onDay(window, dayOfWeekMondayZero) || minuteOfDay < start) {
                return onDay(window, yesterday) && minuteOfDay < end;
            }
            return true;
        }
        // For a same-day window, the start minute is inclusive and the end minute is exclusive.
        return onDay(window, dayOfWeekMondayZero) && minuteOfDay >= start && minuteOfDay < end;
    }

    /**
     * Converts days numbered Sunday = 1 to Saturday = 7, as in java.util.Calendar, to the Monday =
     * 0 scheme. Monday (2) becomes 0, Saturday (7) becomes 5, and Sunday (1) becomes 6.
     */
    public final int mondayZeroDay(int calendarDayOfWeek) {
        return (calendarDayOfWeek + 5) % 7;
    }
}
