/*
 * Builds index error text; format(5, 3, "index") gives "index: 5, size: 3".
 */
package unnamed;

/** Kotlin's index-check messages. */
public final class IndexMessages {
    private IndexMessages() {
    }

    public static String format(int index, int size, String name) {
        return name + ": " + index + ", size: " + size;
    }
}
