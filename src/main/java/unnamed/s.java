package unnamed;

import com.selbenex.agent.presentation.dashboard.DashboardViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** R8's merged one-argument callbacks; mode 19 is the dashboard's permission-request result. */
public final class s implements Function1 {
    public final DashboardViewModel viewModel;
    public final byte mode;

    public s(DashboardViewModel viewModel, byte mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object result) {
        this.viewModel.onPermissionsResult();
        return Unit.INSTANCE;
    }
}
