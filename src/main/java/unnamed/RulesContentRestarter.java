package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** Merged restarters; mode 5 calls DashboardScreenKt.RulesContent again with the same arguments. */
public final class RulesContentRestarter implements Function2 {
    public final DashboardUiState state;
    public final Function1 onContactAction;
    public final t82 modifier;
    public final int changed;
    public final byte mode;

    public RulesContentRestarter(DashboardUiState state, Function1 onContactAction, t82 modifier, int changed, byte mode) {
        this.state = state;
        this.onContactAction = onContactAction;
        this.modifier = modifier;
        this.changed = changed;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        DashboardScreenKt.RulesContent(this.state, this.onContactAction, this.modifier, (y40) composer,
                ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
