package com.selbenex.agent.presentation.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.EnrollmentFailed
import unnamed.EnrollmentLoading
import unnamed.EnrollmentSucceeded
import unnamed.EventRepository

/** The pairing screen's state: [isPaired] once enrolled, [status] the last error to show. */
data class LoginUiState(
    val isPaired: Boolean? = null,
    val status: String? = null,
    val isLoading: Boolean = false,
)

/** Pairs the device with the code a guardian gave. */
class LoginViewModel(private val events: EventRepository) : ViewModel() {
    private val mutableUiState = MutableStateFlow(LoginUiState())
    val uiState: StateFlow<LoginUiState> = mutableUiState.asStateFlow()

    fun pair(code: String) {
        viewModelScope.launch {
            events.enroll(code).collect { result ->
                when (result) {
                    is EnrollmentLoading -> mutableUiState.update { it.copy(isLoading = true, status = null) }
                    is EnrollmentSucceeded<*> -> mutableUiState.update { it.copy(isLoading = false, isPaired = true) }
                    is EnrollmentFailed -> mutableUiState.update { it.copy(isLoading = false, isPaired = false, status = result.message) }
                }
            }
        }
    }
}
