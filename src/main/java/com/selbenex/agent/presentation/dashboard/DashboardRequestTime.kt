package com.selbenex.agent.presentation.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.StateEventCollector
import unnamed.SubmitExtensionRequest

/**
 * Asks the guardians for [minutes] more minutes; StateEventCollector kind 0 puts the new request,
 * the success message or the error (a 409 has its own) into the state.
 */
fun DashboardViewModel.requestTime(minutes: Int, reason: String) {
    viewModelScope.launch {
        SubmitExtensionRequest(childRepository.api, childRepository.sessionManager)(minutes, reason)
            .collect(StateEventCollector(this@requestTime, application, 0))
    }
}
