/*
 * Emits a loading state, then one result for the paired child's profile, as an extension on a flow
 * collector. The server endpoint depends on whether a non-blank access token is stored.
 * Authorisation failures count as guardian removal: the session is cleared and device admin is
 * deactivated. On success, the child id and any non-blank server fields are saved into the
 * session. If there is no usable body or the call throws, it builds a "Paired Device" profile from
 * the stored child id, or emits an error when none is stored.
 */
package unnamed

import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.domain.model.ChildProfile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class ChildProfileLoader(private val repository: ChildRepository) {

    suspend fun FlowCollector<Any>.load() {
        emit(LoadingState)

        try {
            // A non-blank token counts as a device token; a null or blank one selects getDeviceMe
            // instead.
            val isDeviceToken = repository.session.getAccessToken()?.isNotBlank() == true
            val response = if (isDeviceToken) repository.api.getMyChildRecord() else repository.api.getDeviceMe()

            // A 404 counts as removal only on the getDeviceMe path; with a device token, a 404
            // falls through to the stored-pairing fallback below.
            if (response.code() == 401 || response.code() == 403 || (response.code() == 404 && !isDeviceToken)) {
                repository.session.clearSession()
                repository.deviceAdmin.deactivateAdmin()
                emit(ErrorState("Device removed by guardian.", response.code()))
                return
            }

            if (response.isSuccessful && response.body() != null) {
                val child = response.body()!!
                repository.childId = child.id
                // The server value wins if non-blank, then the stored value, then under_8; for
                // example, a blank server value with nothing stored gives under_8.
                val ageBand = child.ageBand?.takeIf { it.isNotBlank() } ?: repository.session.getAgeBand() ?: "under_8"
                val profile = ChildProfile(
                    id = child.id ?: "",
                    displayName = child.displayName ?: "Child",
                    ageBand = ageBand,
                    tenantId = child.tenantId ?: ""
                )
                // Only non-blank server values are written, so a blank field never overwrites a
                // stored display name or age band.
                val displayName = child.displayName?.takeIf { it.isNotBlank() }
                if (displayName != null) {
                    repository.session.saveDisplayName(displayName)
                }
                val remoteAgeBand = child.ageBand?.takeIf { it.isNotBlank() }
                if (remoteAgeBand != null) {
                    repository.session.saveAgeBand(remoteAgeBand)
                }
                // A blank, unparsable or non-positive enrolledAt leaves the usage start untouched.
                child.enrolledAt?.takeIf { it.isNotBlank() }?.let { enrolledAt ->
                    SessionManager.parseIsoTimestamp(enrolledAt)?.let { ts ->
                        if (ts > 0) repository.session.setUsageStartAtIfUnset(ts)
                    }
                }
                emit(LoadedState(profile))
                return
            }

            // Fall back to the locally stored pairing when the server gave no profile
            val storedChildId = repository.session.getChildId()
            val storedTenantId = repository.session.getTenantId().orEmpty()
            val storedAgeBand = repository.session.getAgeBand() ?: "under_8"

            if (!storedChildId.isNullOrBlank()) {
                repository.childId = storedChildId
                emit(
                    LoadedState(
                        ChildProfile(
                            id = storedChildId,
                            displayName = "Paired Device",
                            ageBand = storedAgeBand,
                            tenantId = storedTenantId
                        )
                    )
                )
            } else {
                emit(ErrorState("Could not load child profile", null))
            }
        } catch (e: Exception) {
            // A collector that stops or is cancelled gets its exception back. Any other thrown
            // failure uses the same stored-pairing fallback as the non-success path.
            if (e is CancellationException) throw e
            // Same fallback as the non-success path, but the error message includes the
            // exception's localized message.
            val storedChildId = repository.session.getChildId()
            val storedTenantId = repository.session.getTenantId().orEmpty()
            val storedAgeBand = repository.session.getAgeBand() ?: "under_8"

            if (!storedChildId.isNullOrBlank()) {
                repository.childId = storedChildId
                emit(
                    LoadedState(
                        ChildProfile(
                            id = storedChildId,
                            displayName = "Paired Device",
                            ageBand = storedAgeBand,
                            tenantId = storedTenantId
                        )
                    )
                )
            } else {
                emit(ErrorState("Network error loading child profile: ${e.localizedMessage}", null))
            }
        }
    }
}
