package unnamed;

import com.selbenex.agent.presentation.dashboard.DashboardViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * The dashboard's dialog buttons and header refresh (built by DashboardContentLambda): 4 signs out,
 * 3, 5, 6 and 7 close the background-location, location-off, sign-out and notification dialogs,
 * 17 loads the dashboard again.
 */
public final class DashboardItemLambda implements Function0 {
    public final DashboardViewModel viewModel;
    public final byte mode;

    public DashboardItemLambda(DashboardViewModel viewModel, byte mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        DashboardViewModel model = this.viewModel;
        switch (this.mode) {
            case 3:
                model.dismissBackgroundLocationDialog();
                break;
            case 4:
                model.logout();
                break;
            case 5:
                model.dismissLocationHardwareDialog();
                break;
            case 6:
                model.dismissLogoutDialog();
                break;
            case 7:
                model.dismissNotificationDialog();
                break;
            default:
                model.refresh();
                break;
        }
        return Unit.INSTANCE;
    }
}
