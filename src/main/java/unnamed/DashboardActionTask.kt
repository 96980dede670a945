package unnamed

import android.app.Application
import com.selbenex.agent.presentation.dashboard.DashboardViewModel
import kotlin.coroutines.Continuation

/**
 * The extra-time request the dashboard's dialog submits, run in the view model's scope:
 * StateEventCollector kind 0 puts the new request, the success message or the error into the state.
 */
class DashboardActionTask(
    @JvmField val viewModel: DashboardViewModel, @JvmField val minutes: Int, @JvmField val reason: String,
    @JvmField val application: Application, @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = runEffect(continuation) {
        val repository = viewModel.childRepository
        SubmitExtensionRequest(repository.api, repository.sessionManager)(minutes, reason)
            .collect(StateEventCollector(viewModel, application, 0))
    }
}
