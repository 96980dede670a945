package androidx.fragment.app;

/** Stand-in for the minified FragmentManager: I(level) is FragmentManager.isLoggingEnabled. */
public final class z {
    public static boolean I(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
