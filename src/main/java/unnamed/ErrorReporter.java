/*
 * Logs messages at error level through Android's Log, always under one fixed tag.
 */
package unnamed;

import android.util.Log;

/** Reports errors to the log. */
public final class ErrorReporter {
    public final byte mode;

    public ErrorReporter(byte mode) {
        this.mode = mode;
    }

    public static void report(String message) {
        Log.e("ErrorReporter", message);
    }
}
