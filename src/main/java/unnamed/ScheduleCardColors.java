package unnamed;

/** The schedule card's text colours (Color longs): a is the title's, b the empty notice's. */
public final class ScheduleCardColors {
    public static final long a = AppColors.textPrimary;
    public static final long b = AppColors.textSecondary;
}
