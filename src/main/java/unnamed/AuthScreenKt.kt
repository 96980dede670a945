/*
 * Decides the app's start destination and hosts navigation. It resolves a navigation controller
 * and a SessionManager, either from the arguments or from saved state and the current Koin scope.
 * It reads the enrolled flag once, collects the login flow seeded with that flag, and relaunches a
 * login-state effect whenever the login value changes. Each derived object is cached in the
 * composer's remembered slots and rebuilt only when its inputs change. A restart block is
 * registered so the function can be recomposed with the same resolved arguments.
 */
package unnamed

import android.content.Context
import com.selbenex.agent.core.storage.SessionManager
import org.koin.compose.currentKoinScope
import java.util.Arrays

/**
 * Hosts the navigation graph, starting at the dashboard when the session is already
 * enrolled and at the login screen otherwise; login state changes are handled by an effect.
 */
fun AuthGate(navGraph: NavControllerHandle?, sessionManager: SessionManager?, composer: UiComposer?, changed: Int) {
    val composerImpl = composer as UiComposerImpl
    composerImpl.beginRestartGroup(52429903)
    val dirty = changed or 0x12
    val navGraph1: NavControllerHandle?
    val sessionManager1: SessionManager?
    if (composerImpl.shouldRun(dirty and 1, (dirty and 0x13) != 18)) {
        composerImpl.beginDefaults()
        val empty = ComposerSlots.EMPTY
        // When the caller's defaults are still valid, the passed-in controller and manager are
        // reused and the default-building branch is skipped.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            navGraph1 = navGraph
            sessionManager1 = sessionManager
        } else {
            // Default navigation controller, saved across configuration changes.
            val navigators = arrayOfNulls<NavigatorRef>(0)
            val context = composerImpl.consume(CompositionLocals.localContext) as Context
            val inputs = Arrays.copyOf(navigators, 0)
            val saveAction = NavSaveAction(6)
            val restoreAction = NavRestoreAction(context, 3)
            val saver = NavStateSaver(saveAction, restoreAction, 8)
            val contextChanged = composerImpl.changedInstance(context)
            var factory = composerImpl.rememberedValue()
            // The factory is rebuilt only when the Context instance changes or the slot is still
            // empty; otherwise the cached factory is handed to rememberSaved again.
            if (contextChanged || factory === empty) {
                factory = NavControllerFactory(context, 28)
                composerImpl.updateRememberedValue(factory)
            }
            navGraph1 = SaveableRemember.rememberSaved(inputs, saver, factory as () -> Any?, composerImpl, 0) as NavControllerHandle
            // Default session manager, taken from the current Koin scope.
            val scope = currentKoinScope(composerImpl, 0)
            // The manager is fetched from Koin again only when the scope differs from the last
            // composition or nothing was remembered yet.
            val scopeChanged = composerImpl.changed(null) or composerImpl.changed(scope)
            var manager = composerImpl.rememberedValue()
            if (scopeChanged || manager === empty) {
                manager = scope.get<SessionManager>(SessionManager::class, null)
                composerImpl.updateRememberedValue(manager)
            }
            sessionManager1 = manager as SessionManager
        }
        composerImpl.endDefaults()
        var enrolledValue = composerImpl.rememberedValue()
        // The enrolled flag is computed only while the slot is empty, so later compositions keep
        // the first value even if enrollment changes.
        if (enrolledValue === empty) {
            enrolledValue = sessionManager1!!.isEnrolledFast()
            composerImpl.updateRememberedValue(enrolledValue)
        }
        val enrolled = enrolledValue as Boolean
        // The login flow is collected with the enrolled flag as its initial value, so an enrolled
        // session reads true before the flow has emitted anything.
        val loggedInState = FlowStates.collectAsState(sessionManager1!!.isLoggedIn, enrolled, composerImpl, 48, 2)
        val loggedIn = loggedInState.getValue() as Boolean
        val effectChanged = composerImpl.changed(loggedInState) or composerImpl.changedInstance(navGraph1)
        var effect = composerImpl.rememberedValue()
        if (effectChanged || effect === empty) {
            effect = LoginStateEffect(navGraph1, loggedInState, null, 0)
            composerImpl.updateRememberedValue(effect)
        }
        // The effect is keyed on the current loggedIn value, so each change of the login state
        // restarts it with the controller and the state object.
        Effects.launchedEffect(composerImpl, effect as (Any?, Any?) -> Any?, loggedIn)
        // The start destination comes from the cached enrolled flag: true gives dashboard_screen
        // and false gives login_screen.
        val str = if (enrolled) "dashboard_screen" else "login_screen"
        val navChanged = composerImpl.changedInstance(navGraph1)
        var graphSetup = composerImpl.rememberedValue()
        if (navChanged || graphSetup === empty) {
            graphSetup = NavGraphSetup(navGraph1, 11)
            composerImpl.updateRememberedValue(graphSetup)
        }
        NavHosts.navHost(navGraph1, str, null, null, null, null, null, null, null, null, graphSetup as (Any?) -> Any?, composerImpl, 0)
    } else {
        // When nothing changed and skipping is allowed, the incoming arguments are kept unchanged
        // for the restart block.
        composerImpl.skipToGroupEnd()
        navGraph1 = navGraph
        sessionManager1 = sessionManager
    }
    val restartScope = composerImpl.endRestartGroup()
    if (restartScope != null) {
        // The restart block captures the resolved controller and manager, so a recomposition
        // reuses them instead of building defaults again.
        restartScope.updateBlock = ComposableRestart(2, changed, navGraph1, sessionManager1)
    }
}
