package unnamed;

/** Kotlin's precondition failures (require, index checks) as statics. */
public final class Checks {
    private Checks() {
    }

    /** Merged lambda of the same name; mode 5 is the start alignment that Arrangement.spacedBy uses. */
    public Checks(byte mode) {
    }

    /** What a failed {@code require} throws. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void indexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
