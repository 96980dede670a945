package unnamed;

import kotlin.jvm.functions.Function0;

public final class QuietHoursSetting extends hz {
    public boolean enabled;

    @Override
    public final void Q0(kd3 receiver) {
        boolean enabled = this.enabled;
        oh1[] properties = id3.a;
        jd3 key = hd3.K;
        oh1 property = id3.a[23];
        Boolean boxed = enabled;
        key.getClass();
        receiver.c(key, boxed);
    }

    public QuietHoursSetting(ta2 source, la1 indication, boolean active, boolean focusable, String label, i43 role,
            Function0 action) {
        super(source, indication, active, focusable, label, role, action);
    }
}
