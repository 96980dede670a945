package unnamed

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.selbenex.agent.core.storage.SessionManager

/** AuthGate's restart: re-runs it with the resolved arguments and the changed flags forced. */
class ComposableRestart(
    @Suppress("UNUSED_PARAMETER") mode: Int,
    private val changed: Int,
    private val nav: NavControllerHandle?,
    private val sessionManager: SessionManager?,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        AuthGate(nav, sessionManager, composer as UiComposer, ChangedFlags.update(changed or 1))
        return Unit
    }
}

/**
 * The app's routes. Pairing moves on to the dashboard and drops the login route (options mode
 * 26); leaving the dashboard goes back to pairing and drops the dashboard route (mode 27).
 */
class NavGraphSetup(private val nav: NavHostController?, @Suppress("UNUSED_PARAMETER") mode: Int) : (Any?) -> Any? {
    override fun invoke(builder: Any?): Any? {
        val graph = builder as NavGraphBuilder
        graph.composable("login_screen") {
            showPairingScreen(onDismiss = { xd2.navigate(nav!!, "dashboard_screen", KoinModuleDispatcher(26)) })
        }
        graph.composable("dashboard_screen") {
            DashboardRoute { xd2.navigate(nav!!, "login_screen", KoinModuleDispatcher(27)) }
        }
        return Unit
    }
}

/** The root content of MainActivity: the Material theme around AuthGate. */
object AppContent {
    @JvmField
    val root: @Composable () -> Unit = {
        MaterialTheme {
            AuthGate(null, null, ComposerAdapter.of(currentComposer), 0)
        }
    }
}
