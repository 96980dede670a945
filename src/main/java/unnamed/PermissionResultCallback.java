package unnamed;

import com.selbenex.agent.presentation.dashboard.DashboardViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** The dashboard's one-argument callbacks; mode 19 is the permission-request result. */
public final class PermissionResultCallback implements Function1 {
    public final DashboardViewModel viewModel;
    public final byte mode;

    public PermissionResultCallback(DashboardViewModel viewModel, byte mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object result) {
        this.viewModel.onPermissionsResult();
        return Unit.INSTANCE;
    }
}
