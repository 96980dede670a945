/*
 * Submits a website access request for a domain in the same way as the app access request, with
 * the result flow driving the dialog and submitting flags, a toast, and navigation home on
 * success.
 */
package com.selbenex.agent.presentation.blocked

import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.selbenex.agent.R
import kotlinx.coroutines.flow.flowOf
import unnamed.ErrorResult
import unnamed.SuccessResult

suspend fun BlockedActivity.requestWebsiteAccess(
    domain: String,
    childMsg: String,
    isSubmittingRequest: MutableState<Boolean>,
    showAccessRequestDialog: MutableState<Boolean>
) {
    // A blank domain yields a one-item ErrorResult flow instead of a repository call, and the
    // child's message is trimmed before it is sent.
    val flow = if (domain.isBlank()) {
        flowOf(ErrorResult("Invalid domain."))
    } else {
        requestWebsiteAccessUseCase.childRepository.requestWebsiteAccess(domain, childMsg.trim())
    }

    flow.collect { result ->
        when (result) {
            is SuccessResult -> {
                isSubmittingRequest.value = false
                showAccessRequestDialog.value = false
                Toast.makeText(this, getString(R.string.msg_request_access_success), Toast.LENGTH_LONG).show()
                navigateToHomeScreen()
            }
            is ErrorResult -> {
                isSubmittingRequest.value = false
                Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
            }
            else -> Unit
        }
    }
}
