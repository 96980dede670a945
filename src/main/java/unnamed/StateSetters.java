package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Merged state-setting lambdas: 8 goes back to the overview tab, 9 and 10 close a dialog or menu. */
public final class StateSetters implements Function0 {
    public final sb2 state;
    public final byte mode;

    public StateSetters(sb2 state, byte mode) {
        this.state = state;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 8:
                this.state.setValue(DashboardTab.OVERVIEW);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
