/*
 * Asks for extra screen minutes through the use case and collects its results, clearing the
 * submitting flag whichever way the request ends.
 */
package com.selbenex.agent.presentation.blocked

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.selbenex.agent.R
import unnamed.ErrorResult
import unnamed.SuccessResult

suspend fun BlockedActivity.requestExtraTime(
    minutes: Int,
    reqReason: String,
    isSubmittingRequest: MutableState<Boolean>,
    showTimeRequestDialog: MutableState<Boolean>
) {
    // Any result that is neither SuccessResult nor ErrorResult falls to the else branch and leaves
    // both flags as they are.
    requestExtraTimeUseCase(minutes, reqReason).collect { result ->
        when (result) {
            is SuccessResult -> {
                isSubmittingRequest.value = false
                showTimeRequestDialog.value = false
                Toast.makeText(
                    this,
                    getString(R.string.blocked_toast_time_request_sent),
                    Toast.LENGTH_LONG
                ).show()
                navigateToHomeScreen()
            }

            is ErrorResult -> {
                // On error the dialog flag is left alone, so only the submitting flag is reset and
                // the message is shown.
                isSubmittingRequest.value = false
                Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
            }

            else -> Unit
        }
    }
}
