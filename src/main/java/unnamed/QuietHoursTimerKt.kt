package unnamed

/** The quiet-hour card's time format: DashboardScreenKt's 12-hour form. */
object QuietHoursTimerKt {
    @JvmStatic
    fun to12HourTime(time: String): String = DashboardScreenKt.formatTime12h(time)
}
