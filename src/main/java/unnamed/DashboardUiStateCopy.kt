package unnamed

import com.selbenex.agent.domain.model.ActivePolicy
import com.selbenex.agent.domain.model.AgeCategory
import com.selbenex.agent.domain.model.DailyUsageSummary
import com.selbenex.agent.enforcement.sos.SosState

/**
 * Kotlin's `copy` for the Java [DashboardUiState]; `showTimeRequestDialog` is the name Kotlin
 * callers give [DashboardUiState.showRequestDialog].
 */
fun DashboardUiState.copy(
    childName: String = this.childName,
    ageBand: String = this.ageBand,
    familyId: String = this.familyId,
    usage: DailyUsageSummary = this.usage,
    policy: ActivePolicy = this.policy,
    guardians: List<*> = this.guardians,
    pendingRequests: List<*> = this.pendingRequests,
    isLoading: Boolean = this.isLoading,
    isRequestingTime: Boolean = this.isRequestingTime,
    showTimeRequestDialog: Boolean = this.showRequestDialog,
    message: String? = this.message,
    isLoggedOut: Boolean = this.isLoggedOut,
    showLogoutConfirmDialog: Boolean = this.showLogoutConfirmDialog,
    isAdminActive: Boolean = this.isAdminActive,
    isAccessibilityActive: Boolean = this.isAccessibilityActive,
    isUsageStatsActive: Boolean = this.isUsageStatsActive,
    isLocationActive: Boolean = this.isLocationActive,
    isBackgroundLocationActive: Boolean = this.isBackgroundLocationActive,
    isLocationHardwareEnabled: Boolean = this.isLocationHardwareEnabled,
    isGalleryActive: Boolean = this.isGalleryActive,
    isNotificationActive: Boolean = this.isNotificationActive,
    isOverlayActive: Boolean = this.isOverlayActive,
    isBatteryOptimizationIgnored: Boolean = this.isBatteryOptimizationIgnored,
    showBackgroundLocationRationaleDialog: Boolean = this.showBackgroundLocationRationaleDialog,
    showLocationHardwareDisabledDialog: Boolean = this.showLocationHardwareDisabledDialog,
    showNotificationMandatoryDialog: Boolean = this.showNotificationMandatoryDialog,
    sos: SosState = this.sos,
    ageCategory: AgeCategory = this.ageCategory,
): DashboardUiState = DashboardUiState(
    childName, ageBand, userEmail, familyId, usage, policy, guardians, pendingRequests, isLoading, isRequestingTime,
    showTimeRequestDialog, showLogoutConfirmDialog, message, isLoggedOut, isPairingDay, isAdminActive,
    isAccessibilityActive, isUsageStatsActive, isLocationActive, isBackgroundLocationActive, isLocationHardwareEnabled,
    isGalleryActive, isNotificationActive, isOverlayActive, isBatteryOptimizationIgnored, deviceBrandName,
    showBackgroundLocationRationaleDialog, showLocationHardwareDisabledDialog, showNotificationMandatoryDialog, sos,
    emergencyNumber, confirmedContacts, ageCategory, policyChanges, webHistory,
)
