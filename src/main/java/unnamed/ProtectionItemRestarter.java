package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Recompose restarter of DashboardScreenKt.ProtectionItem: calls it again with the same arguments. */
public final class ProtectionItemRestarter implements Function2 {
    public final int changed;
    public final Function0 onClick;
    public final t82 modifier;
    public final String label;
    public final boolean granted;

    public ProtectionItemRestarter(int changed, Function0 onClick, t82 modifier, String label, boolean granted) {
        this.changed = changed;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.granted = granted;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        DashboardScreenKt.ProtectionItem(this.label, this.granted, this.onClick, this.modifier, (y40) composer,
                ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
