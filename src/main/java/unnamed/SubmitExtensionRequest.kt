/*
 * Submits an extension request for a number of minutes as a flow that first emits LoadingState and
 * then an ErrorState or a LoadedState. The session token decides the route: a device-level call
 * when the token is absent, otherwise a child-scoped call that needs the stored child id.
 */
package unnamed

import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.ExtensionRequestCreateDto
import com.selbenex.agent.domain.model.ExtensionRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubmitExtensionRequest(
    private val api: SelbenexApi,
    private val sessionManager: SessionManager
) {
    /** The child the request is for: the one stored at pairing. */
    private suspend fun resolveChildId(): String? = sessionManager.getChildId()

    operator fun invoke(minutes: Int, reason: String): Flow<BlockState<ExtensionRequest>> = flow {
        emit(LoadingState)
        try {
            val token = sessionManager.getAccessToken()
            val dto = ExtensionRequestCreateDto(
                requestedMinutes = minutes,
                reason = reason
            )
            // Without a session token the request is sent on behalf of the device
            val response = if (token.isNullOrBlank()) {
                api.createDeviceExtensionRequest(dto)
            } else {
                val childId = resolveChildId()
                // A missing child id stops the flow here, so no request is sent.
                if (childId.isNullOrBlank()) {
                    emit(ErrorState("Child profile could not be resolved. Please log in again.", null))
                    return@flow
                }
                api.createExtensionRequest(childId, dto)
            }

            val body = response.body()
            if (!response.isSuccessful || body == null) {
                // A conflict gets its own message and keeps the 409 code, so callers can tell it
                // apart from other failures.
                if (response.code() == 409) {
                    emit(ErrorState("There is already a request waiting for an answer.", 409))
                    return@flow
                }
                emit(ErrorState("Could not submit request (${response.code()}): ${response.message()}", response.code()))
                return@flow
            }

            // Fields missing from the response fall back to what was submitted. For example,
            // minutes=15 with a null requestedMinutes yields 15, and a null state yields PENDING.
            emit(
                LoadedState(
                    ExtensionRequest(
                        id = body.id.orEmpty(),
                        requestedMinutes = body.requestedMinutes ?: minutes,
                        grantedMinutes = body.grantedMinutes,
                        reason = body.reason ?: reason,
                        status = body.state ?: "PENDING",
                        createdAt = body.createdAt.orEmpty()
                    )
                )
            )
        } catch (e: Exception) {
            // Any exception, including one from the token lookup or the network call, becomes an
            // ErrorState with a null code.
            emit(ErrorState("Error submitting request: ${e.localizedMessage}", null))
        }
    }
}
