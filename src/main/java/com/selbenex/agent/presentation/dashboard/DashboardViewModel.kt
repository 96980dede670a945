/*
 * Keeps the dashboard's UI state in one MutableStateFlow. Every action here and the refreshGrants
 * extension change it through copy-based updates, and uiState exposes it read-only. On creation
 * the view model starts a load and two collectors that last its lifetime; they mirror the current
 * policy and the SOS state into the same flow. refresh runs its loads in order in one coroutine:
 * profile, policy sync, weekly report, guardians, then extension requests. It stops after the
 * profile if the session is logged out. The SOS, dial and admin-activation actions hand off to
 * their managers.
 */
package com.selbenex.agent.presentation.dashboard

import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.lifecycle.ViewModel
import com.selbenex.agent.domain.model.ActivePolicy
import com.selbenex.agent.domain.model.AgeCategory
import com.selbenex.agent.domain.model.DailyUsageSummary
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import com.selbenex.agent.enforcement.sos.SosManager
import com.selbenex.agent.enforcement.sos.SosState
import com.selbenex.agent.enforcement.sos.SosTrigger
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker
import androidx.lifecycle.viewModelScope
import com.selbenex.agent.domain.model.ChildProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.BlockState
import unnamed.ChildProfileLoader
import unnamed.copy
import unnamed.extensionRequestsFlow
import unnamed.guardiansFlow
import unnamed.weeklyReportFlow
import unnamed.DashboardUiState
import unnamed.DeviceRepository
import unnamed.LocationSource
import unnamed.NotificationRepository
import unnamed.PolicyRepository
import unnamed.ScreenUsageRepository
import unnamed.SosService

/** The dashboard's state and the actions its tabs, cards and dialogs call. */
class DashboardViewModel(
    @JvmField val application: Application,
    private val screenUsageRepository: ScreenUsageRepository,
    private val policyRepository: PolicyRepository,
    private val notificationRepository: NotificationRepository,
    private val deviceRepository: DeviceRepository,
    private val policyEnforcementManager: PolicyEnforcementManager,
    private val screenTimeTracker: ScreenTimeTracker,
    private val deviceAdminManager: DeviceAdminManager,
    private val locationSource: LocationSource,
    private val sosManager: SosManager,
    private val sosService: SosService,
) : ViewModel() {
    /**
     * This is public so the extension in DashboardGrants can write it. Every write goes through
     * update, so the collectors, which touch different fields, don't overwrite each other's
     * changes.
     */
    @JvmField
    val mutableUiState = MutableStateFlow(initialState())

    @JvmField
    val uiState: StateFlow<DashboardUiState> = mutableUiState.asStateFlow()

    /**
     * This is read on each access, so this view model and the usage repository share one
     * ChildRepository.
     */
    internal val childRepository get() = screenUsageRepository.childRepository

    init {
        refresh()
        // Each policy the manager publishes replaces the policy field until viewModelScope is
        // cancelled.
        viewModelScope.launch { policyEnforcementManager.currentPolicy.collect { p -> mutableUiState.update { it.copy(policy = p) } } }
        viewModelScope.launch { sosManager.state.collect { s -> mutableUiState.update { it.copy(sos = s) } } }
    }

    /**
     * Loads the profile, then the usage report, guardians and extension requests. A revoked device
     * (the profile load's error with 401/403) ends the session: the loader has already unpaired it.
     */
    fun refresh() {
        viewModelScope.launch {
            // load() runs with the flow builder's collector in scope, so whatever it emits reaches
            // the when below.
            flow<Any> { with(ChildProfileLoader(childRepository)) { load() } }.collect { result ->
                when (result) {
                    is BlockState.LoadedState<*> -> (result.data as ChildProfile).let { child ->
                        mutableUiState.update { it.copy(childName = child.displayName, ageBand = child.ageBand, familyId = child.tenantId, ageCategory = AgeCategory.from(child.ageBand)) }
                    }
                    is BlockState.ErrorState -> mutableUiState.update {
                        // isLoading is cleared here because a logged-out refresh returns before
                        // the final clear. Any other code, such as 500 or null, leaves isLoggedOut
                        // false, and refresh goes on.
                        it.copy(isLoading = false, message = result.message, isLoggedOut = result.code == 401 || result.code == 403)
                    }
                    else -> Unit
                }
            }
            // This reads the value the collector just wrote, so a revoked device makes no further
            // server calls.
            if (uiState.value.isLoggedOut) return@launch
            // the guardian's current rules; the state follows currentPolicy
            policyEnforcementManager.syncPolicyAndLockState()
            // Each collect finishes before the next begins, so the three loads run one after
            // another. An ErrorState leaves its field as it was.
            childRepository.weeklyReportFlow().collect { result ->
                // The report's apps, with today's minutes from this device's own sessions.
                if (result is BlockState.LoadedState) mutableUiState.update {
                    it.copy(usage = result.data.copy(totalMinutes = screenTimeTracker.getTotalScreenTimeTodayMinutes()))
                }
            }
            childRepository.guardiansFlow().collect { result ->
                if (result is BlockState.LoadedState) mutableUiState.update { it.copy(guardians = result.data) }
            }
            childRepository.extensionRequestsFlow().collect { result ->
                if (result is BlockState.LoadedState) mutableUiState.update { it.copy(pendingRequests = result.data) }
            }
            // This is reached only after all three flows have completed.
            mutableUiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The screen shows each dialog while its flag is true, and these calls only flip that flag.
     */
    fun showRequestDialog() = mutableUiState.update { it.copy(showTimeRequestDialog = true) }
    fun dismissRequestDialog() = mutableUiState.update { it.copy(showTimeRequestDialog = false) }
    fun showLogoutDialog() = mutableUiState.update { it.copy(showLogoutConfirmDialog = true) }
    fun dismissLogoutDialog() = mutableUiState.update { it.copy(showLogoutConfirmDialog = false) }
    fun dismissBackgroundLocationDialog() = mutableUiState.update { it.copy(showBackgroundLocationRationaleDialog = false) }
    fun dismissLocationHardwareDialog() = mutableUiState.update { it.copy(showLocationHardwareDisabledDialog = false) }
    fun dismissNotificationDialog() = mutableUiState.update { it.copy(showNotificationMandatoryDialog = false) }

    /** The sign-out dialog's confirm: the session is cleared and the screen exits. */
    fun logout() {
        viewModelScope.launch {
            // The session is cleared before isLoggedOut is set, so it is already gone when the
            // screen reacts and leaves.
            childRepository.session.clearSession()
            mutableUiState.update { it.copy(showLogoutConfirmDialog = false, isLoggedOut = true) }
        }
    }

    /** The snackbar has shown the message. */
    fun messageShown() = mutableUiState.update { it.copy(message = null) }

    /**
     * The resulting SosState reaches the UI through the collector started in init.
     */
    fun triggerSos() = sosManager.trigger(SosTrigger.MANUAL_BUTTON)

    /**
     * cancelSos passes the reason "cancelled", while dismissSos uses resolve's default.
     */
    fun cancelSos() = sosManager.resolve("cancelled")
    fun dismissSos() = sosManager.resolve()
    fun sosDialIntent(): Intent = sosManager.dialIntent()
    fun adminActivationIntent(): Intent = deviceAdminManager.createAdminActivationIntent()

    /** A text to share with the last known position as a map link, or null without one. */
    fun locationShareText(): String? = locationSource.currentLocation()?.let { "I need help. I'm here: https://maps.google.com/?q=${it.latitude},${it.longitude}" }

    /**
     * Admin status is read here, and the extension in DashboardGrants reads the remaining grants
     * itself.
     */
    fun refreshGrants() = refreshGrants(deviceAdminManager.isAdminActive())

    /**
     * After the permission request: the grants are read again, and a dialog explains what is still
     * missing (background location, the location switch, notifications).
     */
    fun onPermissionsResult() {
        // The grants update runs synchronously, so the snapshot on the next line already holds the
        // fresh values.
        refreshGrants()
        val s = uiState.value
        // Location granted without background, the switch on and notifications on shows only the
        // background rationale. Without location, neither location dialog shows.
        mutableUiState.update {
            it.copy(
                showBackgroundLocationRationaleDialog = s.isLocationActive && !s.isBackgroundLocationActive,
                showLocationHardwareDisabledDialog = s.isLocationActive && !s.isLocationHardwareEnabled,
                showNotificationMandatoryDialog = !s.isNotificationActive,
            )
        }
    }

    /**
     * The arguments are positional and must follow DashboardUiState's constructor order.
     * Build.MANUFACTURER and the emergency number are read once, when the view model is built.
     */
    private fun initialState() = DashboardUiState(
        "", "", "", "", DailyUsageSummary(), ActivePolicy(), emptyList<Any>(), emptyList<Any>(),
        true, false, false, false, null, false, false,
        false, false, false, false, false, false, false, false, false, false,
        Build.MANUFACTURER ?: "", false, false, false, SosState(), sosManager.emergencyNumber(), emptyList<Any>(),
        AgeCategory.UNKNOWN, emptyList<Any>(), emptyList<Any>(),
    )
}
