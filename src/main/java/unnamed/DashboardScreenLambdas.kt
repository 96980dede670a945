/*
 * Acts as one two-argument function whose mode byte picks its job: mode 8 calls DashboardScreen
 * again with the stored onExit, view model and flags, and every other mode composes an "Open
 * settings" text button. The first constructor fits the button (context set, no onExit), the
 * second the restarter (no context).
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import com.selbenex.agent.presentation.dashboard.DashboardViewModel

/**
 * Merged lambdas: 7 is the location-off dialog's button that opens the location settings,
 * 8 the recompose restarter of DashboardScreenKt.DashboardScreen.
 */
class DashboardScreenLambdas private constructor(
    @JvmField val mode: Byte, @JvmField val viewModel: DashboardViewModel, @JvmField val context: Context?,
    @JvmField val changed: Int, @JvmField val onExit: (() -> Any?)?,
) : (Any?, Any?) -> Any? {
    /**
     * The click uses context!!, so this constructor must get a real context.
     */
    constructor(viewModel: DashboardViewModel, context: Context, mode: Byte) : this(mode, viewModel, context, 0, null)
    constructor(mode: Byte, changed: Int, onExit: () -> Any?, viewModel: DashboardViewModel) : this(mode, viewModel, null, changed, onExit)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (mode.toInt() == 8) {
            // Bit 0 is set in the stored flags before ChangedFlags.update.
            DashboardScreenKt.DashboardScreen(onExit, viewModel, composer as y40, ChangedFlags.update(this.changed or 1))
            return Unit
        }
        composerOf(composer).call {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the settings
            // screen.
            TextButton(onClick = {
                viewModel.dismissLocationHardwareDialog()
                context!!.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { Text("Open settings") }
        }
        return Unit
    }
}
