package unnamed

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

/**
 * NavOptionsBuilder under its short name, as the options lambdas (KoinModuleDispatcher 26 to 28) fill
 * it: b = pop up to a route, a = pop up to a destination id, d = inclusive, e = save state.
 * The recorded options are then applied to the real builder.
 */
class xd2 {
    private var popUpToRoute: String? = null
    private var popUpToId = -1
    @JvmField var d = false
    @JvmField var e = false

    fun b(route: String) {
        popUpToRoute = route
        popUpToId = -1
    }

    fun a(id: Int) {
        popUpToId = id
    }

    fun applyTo(real: NavOptionsBuilder) {
        val route = popUpToRoute
        when {
            route != null -> real.popUpTo(route) { inclusive = d; saveState = e }
            popUpToId != -1 -> real.popUpTo(popUpToId) { inclusive = d; saveState = e }
        }
    }

    companion object {
        /** Navigates to [route] with the options that [options] writes into an xd2. */
        @JvmStatic
        fun navigate(nav: NavHostController, route: String, options: (Any?) -> Any?) {
            nav.navigate(route) { xd2().also { options(it) }.applyTo(this) }
        }
    }
}
