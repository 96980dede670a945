package unnamed

import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.AccessRequestDto
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/** The child's data on the server; the profile, report, guardian and request flows are its extensions. */
class ChildRepository(
    val api: SelbenexApi,
    val sessionManager: SessionManager,
    val deviceAdmin: DeviceAdminManager,
    val policyManager: PolicyEnforcementManager,
) {
    /** The same session store as [sessionManager]. */
    val session: SessionManager get() = sessionManager

    /** The child id last read from the server. */
    var childId: String? = null

    /** The child id read from the server, else the one stored at pairing. */
    suspend fun childId(): String? = childId ?: sessionManager.getChildId()

    /** A revoked or expired device (401/403) is unpaired. */
    suspend fun handleHttpError(code: Int) {
        if (code == 401 || code == 403) {
            sessionManager.clearSession()
            deviceAdmin.deactivateAdmin()
        }
    }

    /** Asks the guardians to allow one app. Emits LoadingState, then one result. */
    fun requestAppAccess(packageName: String, appName: String, message: String): Flow<BlockState<Unit>> =
        accessRequestFlow { api.createAppAccessRequest(AccessRequestDto(packageName = packageName, appName = appName, message = message)) }

    /** Asks the guardians to allow one website. Emits LoadingState, then one result. */
    fun requestWebsiteAccess(domain: String, message: String): Flow<BlockState<Unit>> =
        accessRequestFlow { api.createWebsiteAccessRequest(AccessRequestDto(domain = domain, message = message)) }

    private fun accessRequestFlow(send: suspend () -> Response<Unit>): Flow<BlockState<Unit>> = flow {
        emit(BlockState.LoadingState)
        try {
            val response = send()
            if (response.isSuccessful) {
                emit(BlockState.LoadedState(Unit))
            } else {
                handleHttpError(response.code())
                emit(BlockState.ErrorState("Could not send request (${response.code()}): ${response.message()}", response.code()))
            }
        } catch (e: Exception) {
            emit(BlockState.ErrorState("Error sending request: ${e.localizedMessage}", null))
        }
    }
}
