package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Merged no-argument lambdas of the dashboard: 22 makes the tab cell, 23 does nothing. */
public final class TabInitLambdas implements Function0 {
    public final byte mode;

    public TabInitLambdas(byte mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 22:
                // The overview tab is selected first.
                return lk4.b(DashboardTab.OVERVIEW);
            default:
                // The "request pending" button's click: the request is already waiting.
                return Unit.INSTANCE;
        }
    }
}
