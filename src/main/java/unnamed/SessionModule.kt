package unnamed

import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** The device's session with the server: pairing. */
class SessionModule(
    val api: SelbenexApi,
    val sessionManager: SessionManager,
    val deviceAdmin: DeviceAdminManager,
    val policyManager: PolicyEnforcementManager,
    val locationSource: LocationSource,
    val database: SelbenexLocalDatabase,
) {
    /** Enrolls this device with [code]: loading, then succeeded with the session or failed. */
    fun enroll(code: String, deviceName: String, deviceModel: String): Flow<Any?> = flow {
        DeviceEnrollmentEmitter(this@SessionModule, code, deviceName, deviceModel)(this)
    }
}

/** Pairing events for the login screen. */
class EventRepository(val sessionModule: SessionModule, val sessionManager: SessionManager) {
    fun enroll(code: String): Flow<Any?> = flow {
        emitAll(sessionModule.enroll(code, sessionManager.getOrCreateHardwareId(), "${Build.MANUFACTURER} ${Build.MODEL}"))
    }
}
