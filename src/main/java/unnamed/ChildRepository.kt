package unnamed

import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager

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
}
