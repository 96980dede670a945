package unnamed;

/** kotlinx.coroutines' systemProp(name, default, 1, Int.MAX_VALUE): an int setting from a system property. */
public final class SystemProps {
    private SystemProps() {
    }

    /** The mask: the range takes its defaults, 1..Int.MAX_VALUE. */
    public static int intProperty(int defaultValue, int defaultsMask, String name) {
        String value;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            value = null;
        }
        if (value == null) {
            return defaultValue;
        }
        int parsed;
        try {
            parsed = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        if (parsed < 1) {
            throw new IllegalStateException("System property '" + name + "' should be in range 1..2147483647, but is '" + parsed + "'");
        }
        return parsed;
    }
}
