package unnamed

import androidx.compose.material3.SnackbarHost

/** Merged slot lambdas; mode 11 is the dashboard scaffold's snackbar host. */
class SnackbarHostSlot(@JvmField val host: ei3, @JvmField val mode: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        composerOf(composer).call { SnackbarHost(host.real) }
        return Unit
    }
}
