/*
 * Runs one DashboardViewModel action chosen by the mode given at construction, so a single
 * Function0 class can stand in for several click or dismiss callbacks. Each call performs the
 * action once and returns Unit.
 */
package unnamed;

import com.selbenex.agent.presentation.dashboard.DashboardViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Merged dashboard actions: the dialogs' dismissals and the rules tab's header actions. */
public final class DashboardActions implements Function0 {
    public final DashboardViewModel viewModel;
    public final byte mode;

    public DashboardActions(DashboardViewModel viewModel, byte mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        DashboardViewModel model = this.viewModel;
        // Only 0, 1, 8, 9, 10 and 16 are matched. Any other byte, 2 for example, falls to the
        // default and dismisses the location-hardware dialog.
        switch (this.mode) {
            case 0:
                model.dismissNotificationDialog();
                break;
            case 1:
                model.dismissRequestDialog();
                break;
            case 8:
                model.dismissLogoutDialog();
                break;
            case 9:
                model.refresh();
                break;
            case 10:
                model.showRequestDialog();
                break;
            case 16:
                model.dismissBackgroundLocationDialog();
                break;
            default:
                model.dismissLocationHardwareDialog();
                break;
        }
        return Unit.INSTANCE;
    }
}
