package unnamed;

import android.os.Trace;

/** android.os.Trace calls that need API 29. */
public final class Api29Trace {
    private Api29Trace() {
    }

    public static void record(long value, String sectionName) {
        Trace.setCounter(sectionName, value);
    }
}
