package unnamed

import com.selbenex.agent.presentation.dashboard.DashboardViewModel
import kotlin.coroutines.Continuation

/** LaunchedEffect(snackbar message) (mode 3): shows the message, then tells the model it was shown. */
class SnackbarEffect(
    @JvmField val uiState: sb2, @JvmField val host: ei3, @JvmField val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?, @JvmField val mode: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(continuation) {
        val message = (uiState.value as DashboardUiState).snackbarMessage ?: return@runEffect
        host.showSnackbar(message)
        viewModel.messageShown()
    }
}
