/*
 * Calls Api29Trace.record only on API level 29 or higher; older devices skip the call entirely.
 */
package unnamed;

import android.os.Build;

public abstract class SdkVersionGate {
    public static final void traceWhenSupported(long value, String sectionName) {
        if (Build.VERSION.SDK_INT >= 29) {
            Api29Trace.record(value, sectionName);
        }
    }
}
