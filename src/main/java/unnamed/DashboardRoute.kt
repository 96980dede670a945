package unnamed

import androidx.compose.runtime.Composable

/**
 * The dashboard destination; [onExit] leaves for the pairing screen. It is to show
 * DashboardScreenKt.DashboardScreen(z11 { onExit() }, null, ComposerAdapter.of(currentComposer), 0),
 * which does not compile yet (DashboardScreenKt is on build-excluded.txt), so the route is blank
 * until then.
 */
@Composable
fun DashboardRoute(onExit: () -> Unit) {
}
