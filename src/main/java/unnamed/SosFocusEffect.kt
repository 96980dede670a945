package unnamed

import kotlin.coroutines.Continuation

/** LaunchedEffect(sos active): an active SOS shows the overview tab and brings the SOS card into view. */
class SosFocusEffect(
    @JvmField val requester: cs, @JvmField val uiState: sb2, @JvmField val selectedTab: sb2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(continuation) {
        if ((uiState.value as DashboardUiState).sosState.active) {
            selectedTab.value = DashboardTab.OVERVIEW
            requester.bringIntoView()
        }
    }
}
