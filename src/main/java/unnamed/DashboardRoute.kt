package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The dashboard destination; [onExit] leaves for the pairing screen. */
@Composable
fun DashboardRoute(onExit: () -> Unit) {
    DashboardScreenKt.DashboardScreen({ onExit() }, null, ComposerAdapter.of(currentComposer), 0)
}
