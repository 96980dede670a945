/*
 * Adds an enabled flag to hz. Q0 writes the flag into the receiver as a boxed Boolean under key
 * hd3.K, and the constructor passes every argument to hz unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class QuietHoursSetting extends hz {
    public boolean enabled;

    @Override
    public final void Q0(kd3 receiver) {
        boolean enabled = this.enabled;
        KProperty[] properties = id3.a;
        jd3 key = hd3.K;
        KProperty property = id3.a[23];
        Boolean boxed = enabled;
        key.getClass();
        receiver.c(key, boxed);
    }

    public QuietHoursSetting(ta2 source, la1 indication, boolean active, boolean focusable, String label, i43 role,
            Function0 action) {
        super(source, indication, active, focusable, label, role, action);
    }
}
