package com.selbenex.agent.enforcement.sos

import com.selbenex.agent.enforcement.policy.ScheduleWindows

/** Calendar's day of week with Monday as 0, counted as ScheduleWindows counts it. */
internal fun mondayZeroDay(calendarDayOfWeek: Int): Int = ScheduleWindows.INSTANCE.mondayZeroDay(calendarDayOfWeek)
