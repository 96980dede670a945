package unnamed

import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager

/** The device's session with the server: pairing. */
class SessionModule(
    val api: SelbenexApi,
    val sessionManager: SessionManager,
    val deviceAdmin: DeviceAdminManager,
    val policyManager: PolicyEnforcementManager,
    val locationSource: LocationSource,
    val database: SelbenexLocalDatabase,
)

/** Pairing events for the login screen. */
class EventRepository(val sessionModule: SessionModule, val sessionManager: SessionManager)
