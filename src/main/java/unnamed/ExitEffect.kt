package unnamed

import kotlin.coroutines.Continuation

/** LaunchedEffect(exit requested) (mode 0): leaves the dashboard once the state asks for it. */
class ExitEffect(
    @JvmField val onExit: () -> Any?, @JvmField val uiState: sb2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?, @JvmField val mode: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(continuation) {
        if ((uiState.value as DashboardUiState).exitRequested) onExit.invoke()
    }
}
