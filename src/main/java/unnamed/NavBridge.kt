package unnamed

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.koin.core.scope.Scope
import kotlin.coroutines.Continuation

/*
 * Names that AuthGate uses for navigation-compose, saveable state, effects and Koin-compose.
 */
typealias NavControllerHandle = NavHostController
typealias NavigatorRef = Navigator<*>

object CompositionLocals {
    @JvmField val localContext = LocalContext
}

/** A NavHostController with the compose, dialog and graph navigators, as rememberNavController makes it. */
class NavControllerFactory(private val context: Context, @Suppress("UNUSED_PARAMETER") mode: Int) : () -> Any? {
    override fun invoke(): Any {
        val controller = NavHostController(context)
        // navigation-compose keeps its graph navigator internal to Kotlin; it is a public JVM class.
        val graphNavigator = Class.forName("androidx.navigation.compose.ComposeNavGraphNavigator")
            .getConstructor(NavigatorProvider::class.java).newInstance(controller.navigatorProvider)
        controller.navigatorProvider.addNavigator(graphNavigator as Navigator<*>)
        controller.navigatorProvider.addNavigator(ComposeNavigator())
        controller.navigatorProvider.addNavigator(DialogNavigator())
        return controller
    }
}

/** Saves the controller's back stack. */
class NavSaveAction(@Suppress("UNUSED_PARAMETER") mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, controller: Any?): Any? = (controller as NavHostController).saveState()
}

/** Makes a new controller and restores the saved back stack into it. */
class NavRestoreAction(private val context: Context, @Suppress("UNUSED_PARAMETER") mode: Int) : (Any?) -> Any? {
    override fun invoke(saved: Any?): Any? =
        (NavControllerFactory(context, 0).invoke() as NavHostController).also { it.restoreState(saved as Bundle?) }
}

class NavStateSaver(private val save: (Any?, Any?) -> Any?, private val restore: (Any?) -> Any?, @Suppress("UNUSED_PARAMETER") mode: Int) :
    Saver<Any, Any> {
    override fun SaverScope.save(value: Any): Any? = save.invoke(this, value)
    override fun restore(value: Any): Any? = restore.invoke(value)
}

object SaveableRemember {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun rememberSaved(inputs: Array<*>, saver: Saver<Any, Any>, init: () -> Any?, composer: Composer, changed: Int): Any =
        composer.call { rememberSaveable(*inputs, saver = saver) { init.invoke()!! } }
}

object FlowStates {
    @JvmStatic
    fun collectAsState(flow: Flow<*>, initial: Any?, composer: Composer, changed: Int, defaults: Int): ValueState =
        composer.call {
            val state = flow.collectAsState(initial)
            remember(state) { ValueState(state) }
        }
}

object Effects {
    /** LaunchedEffect keyed on [key]; the block is a suspend (CoroutineScope) lambda object. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: Composer, block: (Any?, Any?) -> Any?, key: Any?) =
        composer.call { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
}

object NavHosts {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun navHost(
        controller: NavHostController?, startDestination: String, modifier: Any?, contentAlignment: Any?, route: String?,
        enter: Any?, exit: Any?, popEnter: Any?, popExit: Any?, sizeTransform: Any?,
        builder: (Any?) -> Any?, composer: Composer, changed: Int,
    ) = composer.call {
        NavHost(controller!!, startDestination, route = route, builder = builder as NavGraphBuilder.() -> Unit)
    }
}

/** Koin's current scope, for AuthGate, which passes its composer by hand. */
fun currentKoinScope(composer: Composer, changed: Int): Scope = composer.call { org.koin.compose.currentKoinScope() }

/**
 * AuthGate's login effect: a sign-in seen while the login route shows moves to the dashboard.
 * A signed-out value leaves the route alone: an enrolled device holds no access token, so that
 * value alone does not mean the session ended.
 */
class LoginStateEffect(
    private val nav: NavHostController?,
    private val loggedIn: ValueState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") mode: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        if (loggedIn.getValue() == true && nav!!.currentDestination?.route == "login_screen") {
            nav.navigate("dashboard_screen") { popUpTo("login_screen") { inclusive = true } }
        }
        return Unit
    }
}

/** A state read through getValue(), as the Java files read it. */
open class ValueState(private val real: State<*>) {
    fun getValue(): Any? = real.value
}
