/*
 * Immutable snapshot of what the dashboard screen shows: child and account details, usage and
 * policy data, guardian and request lists, SOS data, permission flags, and which dialogs are open.
 * The constructor stores each argument once under its primary name and again under the alias names
 * the screen reads. Because every field is final and set only there, an alias always equals its
 * source field. New states come from copy$default, which builds a whole new object rather than
 * changing one. equals, hashCode and toString cover only the primary fields, in declaration order.
 */
package unnamed;

import com.selbenex.agent.domain.model.ActivePolicy;
import com.selbenex.agent.domain.model.AgeCategory;
import com.selbenex.agent.domain.model.DailyUsageSummary;
import com.selbenex.agent.enforcement.sos.SosState;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardUiState {
    /**
     * ORs the $stable values of the three model types held here, so the result is nonzero whenever
     * any one of them is nonzero.
     */
    public static final int stableBits = SosState.$stable | ActivePolicy.$stable | DailyUsageSummary.$stable;
    /**
     * Required: equals and hashCode call methods on it directly, so a null childName makes both of
     * them throw. The same holds for ageBand, userEmail, familyId, usage and policy.
     */
    public final String childName;
    public final String ageBand;
    public final String userEmail;
    public final String familyId;
    public final DailyUsageSummary usage;
    public final ActivePolicy policy;
    /**
     * equals compares guardians and pendingRequests through Intrinsics.areEqual, so two nulls
     * count as equal there.
     */
    public final List guardians;
    public final List pendingRequests;
    public final boolean isLoading;
    public final boolean isRequestingTime;
    public final boolean showRequestDialog;
    public final boolean showLogoutConfirmDialog;
    /**
     * Nullable: hashCode maps a null message to 0, and equals uses Intrinsics.areEqual, so two
     * null messages agree in both.
     */
    public final String message;
    /**
     * copy$default sets this to true unless mask bit 13 (8192) is set. The screen reads it as
     * exitRequested.
     */
    public final boolean isLoggedOut;
    /**
     * Has no alias field, so the screen can only read it under this name. The same is true of
     * childName, familyId, guardians, isLoading, isLocationHardwareEnabled, ageCategory,
     * policyChanges and webHistory.
     */
    public final boolean isPairingDay;
    public final boolean isAdminActive;
    public final boolean isAccessibilityActive;
    public final boolean isUsageStatsActive;
    public final boolean isLocationActive;
    public final boolean isBackgroundLocationActive;
    public final boolean isLocationHardwareEnabled;
    public final boolean isGalleryActive;
    public final boolean isNotificationActive;
    public final boolean isOverlayActive;
    public final boolean isBatteryOptimizationIgnored;
    public final String deviceBrandName;
    public final boolean showBackgroundLocationRationaleDialog;
    public final boolean showLocationHardwareDisabledDialog;
    /**
     * copy$default resets this to false unless mask bit 28 (268435456) is set, so a copy that
     * doesn't keep it drops the dialog.
     */
    public final boolean showNotificationMandatoryDialog;
    /**
     * Required in equals and hashCode, which call sos.equals and sos.hashCode directly.
     * emergencyNumber and deviceBrandName are also dereferenced directly.
     */
    public final SosState sos;
    public final String emergencyNumber;
    public final List confirmedContacts;
    /**
     * Only bit 0 of mask2 controls this field in copy$default, because the first mask runs out of
     * bits at confirmedContacts.
     */
    public final AgeCategory ageCategory;
    public final List policyChanges;
    /**
     * hashCode calls webHistory.hashCode() directly, so it needs a non-null list, while equals
     * goes through Intrinsics.areEqual for it.
     */
    public final List webHistory;
    // The same fields under the names the dashboard screen reads them by.
    public final SosState sosState;
    public final String snackbarMessage;
    public final boolean exitRequested;
    /**
     * Mirrors showRequestDialog, and dialogLoading mirrors isRequestingTime, so the request
     * dialog's loading state is the isRequestingTime flag.
     */
    public final boolean showPinDialog;
    public final boolean dialogLoading;
    /**
     * Mirrors showLogoutConfirmDialog.
     */
    public final boolean showConfirmDialog;
    /**
     * The three dialog aliases map in order: showPermissionDialog to the background location
     * rationale, showSettingsDialog to the location-hardware-disabled dialog, and
     * showPermissionRetryDialog to the mandatory notification dialog.
     */
    public final boolean showPermissionDialog;
    public final boolean showSettingsDialog;
    public final boolean showPermissionRetryDialog;
    /**
     * Mirrors isAdminActive. The seven granted/ignored flags below each mirror the matching
     * is...Active or isBatteryOptimizationIgnored field.
     */
    public final boolean protectionActive;
    public final boolean accessibilityGranted;
    public final boolean usageAccessGranted;
    public final boolean locationGranted;
    public final boolean backgroundLocationGranted;
    public final boolean galleryGranted;
    public final boolean notificationGranted;
    public final boolean overlayGranted;
    public final boolean batteryOptimizationIgnored;
    /**
     * Mirrors deviceBrandName.
     */
    public final String manufacturer;
    /**
     * dailyUsage and usageSummary both hold the same usage object, so they are always identical
     * references.
     */
    public final DailyUsageSummary dailyUsage;
    public final DailyUsageSummary usageSummary;
    public final ActivePolicy activePolicy;
    /**
     * Mirrors ageBand, not ageCategory.
     */
    public final String ageGroup;
    /**
     * Holds userEmail, not childName.
     */
    public final String profileName;
    /**
     * Holds emergencyNumber, so this "message" is the emergency number string itself.
     */
    public final String sosStatusMessage;
    /**
     * Mirrors confirmedContacts, and extensionRequests mirrors pendingRequests.
     */
    public final List emergencyContacts;
    public final List extensionRequests;

    /**
     * Performs no null checks. The lists are stored by reference, so later changes a caller makes
     * to a passed list show through both the primary and the alias name.
     */
    public DashboardUiState(String childName, String ageBand, String userEmail, String familyId, DailyUsageSummary usage, ActivePolicy policy, List guardians, List pendingRequests, boolean isLoading, boolean isRequestingTime, boolean showRequestDialog, boolean showLogoutConfirmDialog, String message, boolean isLoggedOut, boolean isPairingDay, boolean isAdminActive, boolean isAccessibilityActive, boolean isUsageStatsActive, boolean isLocationActive, boolean isBackgroundLocationActive, boolean isLocationHardwareEnabled, boolean isGalleryActive, boolean isNotificationActive, boolean isOverlayActive, boolean isBatteryOptimizationIgnored, String deviceBrandName, boolean showBackgroundLocationRationaleDialog, boolean showLocationHardwareDisabledDialog, boolean showNotificationMandatoryDialog, SosState sos, String emergencyNumber, List confirmedContacts, AgeCategory ageCategory, List policyChanges, List webHistory) {
        this.childName = childName;
        this.ageBand = ageBand;
        this.userEmail = userEmail;
        this.familyId = familyId;
        this.usage = usage;
        this.policy = policy;
        this.guardians = guardians;
        this.pendingRequests = pendingRequests;
        this.isLoading = isLoading;
        this.isRequestingTime = isRequestingTime;
        this.showRequestDialog = showRequestDialog;
        this.showLogoutConfirmDialog = showLogoutConfirmDialog;
        this.message = message;
        this.isLoggedOut = isLoggedOut;
        this.isPairingDay = isPairingDay;
        this.isAdminActive = isAdminActive;
        this.isAccessibilityActive = isAccessibilityActive;
        this.isUsageStatsActive = isUsageStatsActive;
        this.isLocationActive = isLocationActive;
        this.isBackgroundLocationActive = isBackgroundLocationActive;
        this.isLocationHardwareEnabled = isLocationHardwareEnabled;
        this.isGalleryActive = isGalleryActive;
        this.isNotificationActive = isNotificationActive;
        this.isOverlayActive = isOverlayActive;
        this.isBatteryOptimizationIgnored = isBatteryOptimizationIgnored;
        this.deviceBrandName = deviceBrandName;
        this.showBackgroundLocationRationaleDialog = showBackgroundLocationRationaleDialog;
        this.showLocationHardwareDisabledDialog = showLocationHardwareDisabledDialog;
        this.showNotificationMandatoryDialog = showNotificationMandatoryDialog;
        this.sos = sos;
        this.emergencyNumber = emergencyNumber;
        this.confirmedContacts = confirmedContacts;
        this.ageCategory = ageCategory;
        this.policyChanges = policyChanges;
        this.webHistory = webHistory;
        // Each alias is assigned from the same parameter as its primary field, never from another
        // alias, so the order of these assignments doesn't matter.
        this.sosState = sos;
        this.snackbarMessage = message;
        this.exitRequested = isLoggedOut;
        this.showPinDialog = showRequestDialog;
        this.dialogLoading = isRequestingTime;
        this.showConfirmDialog = showLogoutConfirmDialog;
        this.showPermissionDialog = showBackgroundLocationRationaleDialog;
        this.showSettingsDialog = showLocationHardwareDisabledDialog;
        this.showPermissionRetryDialog = showNotificationMandatoryDialog;
        this.protectionActive = isAdminActive;
        this.accessibilityGranted = isAccessibilityActive;
        this.usageAccessGranted = isUsageStatsActive;
        this.locationGranted = isLocationActive;
        this.backgroundLocationGranted = isBackgroundLocationActive;
        this.galleryGranted = isGalleryActive;
        this.notificationGranted = isNotificationActive;
        this.overlayGranted = isOverlayActive;
        this.batteryOptimizationIgnored = isBatteryOptimizationIgnored;
        this.manufacturer = deviceBrandName;
        this.dailyUsage = usage;
        this.usageSummary = usage;
        this.activePolicy = policy;
        this.ageGroup = ageBand;
        this.profileName = userEmail;
        this.sosStatusMessage = emergencyNumber;
        this.emergencyContacts = confirmedContacts;
        this.extensionRequests = pendingRequests;
    }

    // Copies the state; isLoggedOut becomes true and showNotificationMandatoryDialog false unless their mask bits are set,
    // and policyChanges and webHistory are always carried over.
    public static DashboardUiState copy$default(DashboardUiState dashboardUiState, String childName, String ageBand, String userEmail, String familyId, DailyUsageSummary usage, ActivePolicy policy, List guardians, List pendingRequests, boolean isLoading, boolean isRequestingTime, boolean showRequestDialog, boolean showLogoutConfirmDialog, String message, boolean isPairingDay, boolean isAdminActive, boolean isAccessibilityActive, boolean isUsageStatsActive, boolean isLocationActive, boolean isBackgroundLocationActive, boolean isLocationHardwareEnabled, boolean isGalleryActive, boolean isNotificationActive, boolean isOverlayActive, boolean isBatteryOptimizationIgnored, String deviceBrandName, boolean showBackgroundLocationRationaleDialog, boolean showLocationHardwareDisabledDialog, SosState sos, String emergencyNumber, List confirmedContacts, AgeCategory ageCategory, int mask, int mask2) {
        // Bit n of mask (counting from zero, in constructor order) keeps the source's value when
        // set and takes the passed argument when clear; mask2 bit 0 does the same for ageCategory.
        // Example: mask = ~4096 with mask2 = 1 keeps every field but message (bit 12), so the
        // result differs only in message. Because bits 13 and 28 are also set, isLoggedOut and
        // showNotificationMandatoryDialog are kept too. Integer.MIN_VALUE is bit 31, which covers
        // confirmedContacts.
        return new DashboardUiState((mask & 1) != 0 ? dashboardUiState.childName : childName, (mask & 2) != 0 ? dashboardUiState.ageBand : ageBand, (mask & 4) != 0 ? dashboardUiState.userEmail : userEmail, (mask & 8) != 0 ? dashboardUiState.familyId : familyId, (mask & 16) != 0 ? dashboardUiState.usage : usage, (mask & 32) != 0 ? dashboardUiState.policy : policy, (mask & 64) != 0 ? dashboardUiState.guardians : guardians, (mask & 128) != 0 ? dashboardUiState.pendingRequests : pendingRequests, (mask & 256) != 0 ? dashboardUiState.isLoading : isLoading, (mask & 512) != 0 ? dashboardUiState.isRequestingTime : isRequestingTime, (mask & 1024) != 0 ? dashboardUiState.showRequestDialog : showRequestDialog, (mask & 2048) != 0 ? dashboardUiState.showLogoutConfirmDialog : showLogoutConfirmDialog, (mask & 4096) != 0 ? dashboardUiState.message : message, (mask & 8192) != 0 ? dashboardUiState.isLoggedOut : true, (mask & 16384) != 0 ? dashboardUiState.isPairingDay : isPairingDay, (mask & 32768) != 0 ? dashboardUiState.isAdminActive : isAdminActive, (mask & 65536) != 0 ? dashboardUiState.isAccessibilityActive : isAccessibilityActive, (mask & 131072) != 0 ? dashboardUiState.isUsageStatsActive : isUsageStatsActive, (mask & 262144) != 0 ? dashboardUiState.isLocationActive : isLocationActive, (mask & 524288) != 0 ? dashboardUiState.isBackgroundLocationActive : isBackgroundLocationActive, (mask & 1048576) != 0 ? dashboardUiState.isLocationHardwareEnabled : isLocationHardwareEnabled, (mask & 2097152) != 0 ? dashboardUiState.isGalleryActive : isGalleryActive, (mask & 4194304) != 0 ? dashboardUiState.isNotificationActive : isNotificationActive, (mask & 8388608) != 0 ? dashboardUiState.isOverlayActive : isOverlayActive, (mask & 16777216) != 0 ? dashboardUiState.isBatteryOptimizationIgnored : isBatteryOptimizationIgnored, (mask & 33554432) != 0 ? dashboardUiState.deviceBrandName : deviceBrandName, (mask & 67108864) != 0 ? dashboardUiState.showBackgroundLocationRationaleDialog : showBackgroundLocationRationaleDialog, (mask & 134217728) != 0 ? dashboardUiState.showLocationHardwareDisabledDialog : showLocationHardwareDisabledDialog, (mask & 268435456) != 0 ? dashboardUiState.showNotificationMandatoryDialog : false, (mask & 536870912) != 0 ? dashboardUiState.sos : sos, (mask & 1073741824) != 0 ? dashboardUiState.emergencyNumber : emergencyNumber, (mask & Integer.MIN_VALUE) != 0 ? dashboardUiState.confirmedContacts : confirmedContacts, (mask2 & 1) != 0 ? dashboardUiState.ageCategory : ageCategory, dashboardUiState.policyChanges, dashboardUiState.webHistory);
    }

    /**
     * Compares every field in declaration order. Fields that may be null (the lists and message)
     * go through Intrinsics.areEqual. ageCategory is compared by reference, and the booleans by
     * value. If this object's childName or any other required field is null, this throws.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardUiState)) {
            return false;
        }
        DashboardUiState dashboardUiState = (DashboardUiState) other;
        // The alias fields are not compared. Each one was assigned from a compared field, so two
        // states that are equal here also agree on every alias.
        return this.childName.equals(dashboardUiState.childName) && this.ageBand.equals(dashboardUiState.ageBand) && this.userEmail.equals(dashboardUiState.userEmail) && this.familyId.equals(dashboardUiState.familyId) && this.usage.equals(dashboardUiState.usage) && this.policy.equals(dashboardUiState.policy) && Intrinsics.areEqual(this.guardians, dashboardUiState.guardians) && Intrinsics.areEqual(this.pendingRequests, dashboardUiState.pendingRequests) && this.isLoading == dashboardUiState.isLoading && this.isRequestingTime == dashboardUiState.isRequestingTime && this.showRequestDialog == dashboardUiState.showRequestDialog && this.showLogoutConfirmDialog == dashboardUiState.showLogoutConfirmDialog && Intrinsics.areEqual(this.message, dashboardUiState.message) && this.isLoggedOut == dashboardUiState.isLoggedOut && this.isPairingDay == dashboardUiState.isPairingDay && this.isAdminActive == dashboardUiState.isAdminActive && this.isAccessibilityActive == dashboardUiState.isAccessibilityActive && this.isUsageStatsActive == dashboardUiState.isUsageStatsActive && this.isLocationActive == dashboardUiState.isLocationActive && this.isBackgroundLocationActive == dashboardUiState.isBackgroundLocationActive && this.isLocationHardwareEnabled == dashboardUiState.isLocationHardwareEnabled && this.isGalleryActive == dashboardUiState.isGalleryActive && this.isNotificationActive == dashboardUiState.isNotificationActive && this.isOverlayActive == dashboardUiState.isOverlayActive && this.isBatteryOptimizationIgnored == dashboardUiState.isBatteryOptimizationIgnored && this.deviceBrandName.equals(dashboardUiState.deviceBrandName) && this.showBackgroundLocationRationaleDialog == dashboardUiState.showBackgroundLocationRationaleDialog && this.showLocationHardwareDisabledDialog == dashboardUiState.showLocationHardwareDisabledDialog && this.showNotificationMandatoryDialog == dashboardUiState.showNotificationMandatoryDialog && this.sos.equals(dashboardUiState.sos) && this.emergencyNumber.equals(dashboardUiState.emergencyNumber) && Intrinsics.areEqual(this.confirmedContacts, dashboardUiState.confirmedContacts) && this.ageCategory == dashboardUiState.ageCategory && Intrinsics.areEqual(this.policyChanges, dashboardUiState.policyChanges) && Intrinsics.areEqual(this.webHistory, dashboardUiState.webHistory);
    }

    @Override
    public final int hashCode() {
        // The seed is childName's hash times 31. Each later step folds in one field, in the same
        // order equals compares them, so equal states produce equal hashes.
        int hash = HashCodeCombiner.combineString(HashCodeCombiner.combineString(HashCodeCombiner.combineString(this.childName.hashCode() * 31, 31, this.ageBand), 31, this.userEmail), 31, this.familyId);
        // Adds a field's hash to the running value, then multiplies the sum by 31. Example: a
        // running value of 5 and a usage hash of 2 give (2 + 5) * 31 = 217.
        hash = (this.usage.hashCode() + hash) * 31;
        hash = (this.policy.hashCode() + hash) * 31;
        hash = HashCodeCombiner.combineList(this.guardians, hash, 31);
        hash = HashCodeCombiner.combineList(this.pendingRequests, hash, 31);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isLoading);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isRequestingTime);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.showRequestDialog);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.showLogoutConfirmDialog);
        String str = this.message;
        // A null message adds 0, so the step reduces to hash * 31. Example: 217 becomes 6727.
        hash = (hash + (str == null ? 0 : str.hashCode())) * 31;
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isLoggedOut);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isPairingDay);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isAdminActive);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isAccessibilityActive);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isUsageStatsActive);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isLocationActive);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isBackgroundLocationActive);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isLocationHardwareEnabled);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isGalleryActive);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isNotificationActive);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isOverlayActive);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.isBatteryOptimizationIgnored);
        hash = HashCodeCombiner.combineString(hash, 31, this.deviceBrandName);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.showBackgroundLocationRationaleDialog);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.showLocationHardwareDisabledDialog);
        hash = HashCodeCombiner.combineBoolean(hash, 31, this.showNotificationMandatoryDialog);
        // sos is folded in the same add-then-multiply way before emergencyNumber is combined.
        hash = HashCodeCombiner.combineString((this.sos.hashCode() + hash) * 31, 31, this.emergencyNumber);
        hash = HashCodeCombiner.combineList(this.confirmedContacts, hash, 31);
        // Calls ageCategory.hashCode() directly, so ageCategory must be non-null here, just as sos
        // and usage must be.
        hash = (this.ageCategory.hashCode() + hash) * 31;
        hash = HashCodeCombiner.combineList(this.policyChanges, hash, 31);
        // The last field is added without a final multiply by 31, which ends the chain.
        return this.webHistory.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Copies every field into a local first, then appends them in declaration order.
        String childName = this.childName;
        String ageBand = this.ageBand;
        String userEmail = this.userEmail;
        String familyId = this.familyId;
        DailyUsageSummary usage = this.usage;
        ActivePolicy policy = this.policy;
        List guardians = this.guardians;
        List pendingRequests = this.pendingRequests;
        boolean isLoading = this.isLoading;
        boolean isRequestingTime = this.isRequestingTime;
        boolean showRequestDialog = this.showRequestDialog;
        boolean showLogoutConfirmDialog = this.showLogoutConfirmDialog;
        String message = this.message;
        boolean isLoggedOut = this.isLoggedOut;
        boolean isPairingDay = this.isPairingDay;
        boolean isAdminActive = this.isAdminActive;
        boolean isAccessibilityActive = this.isAccessibilityActive;
        boolean isUsageStatsActive = this.isUsageStatsActive;
        boolean isLocationActive = this.isLocationActive;
        boolean isBackgroundLocationActive = this.isBackgroundLocationActive;
        boolean isLocationHardwareEnabled = this.isLocationHardwareEnabled;
        boolean isGalleryActive = this.isGalleryActive;
        boolean isNotificationActive = this.isNotificationActive;
        boolean isOverlayActive = this.isOverlayActive;
        boolean isBatteryOptimizationIgnored = this.isBatteryOptimizationIgnored;
        String deviceBrandName = this.deviceBrandName;
        boolean showBackgroundLocationRationaleDialog = this.showBackgroundLocationRationaleDialog;
        boolean showLocationHardwareDisabledDialog = this.showLocationHardwareDisabledDialog;
        boolean showNotificationMandatoryDialog = this.showNotificationMandatoryDialog;
        SosState sos = this.sos;
        String emergencyNumber = this.emergencyNumber;
        List confirmedContacts = this.confirmedContacts;
        AgeCategory ageCategory = this.ageCategory;
        List policyChanges = this.policyChanges;
        List webHistory = this.webHistory;
        // The labels produce text of the form DashboardUiState(childName=..., ageBand=..., ...,
        // webHistory=...). The alias fields are not printed.
        StringBuilder builder = StringBuilderFactory.create("DashboardUiState(childName=", childName, ", ageBand=", ageBand, ", userEmail=");
        LogHelper.appendAll(builder, userEmail, ", familyId=", familyId, ", usage=");
        // StringBuilder.append(Object) writes "null" for a null value, so nullable fields such as
        // message print without throwing.
        builder.append(usage);
        builder.append(", policy=");
        builder.append(policy);
        builder.append(", guardians=");
        builder.append(guardians);
        builder.append(", pendingRequests=");
        builder.append(pendingRequests);
        builder.append(", isLoading=");
        builder.append(isLoading);
        builder.append(", isRequestingTime=");
        builder.append(isRequestingTime);
        builder.append(", showRequestDialog=");
        builder.append(showRequestDialog);
        builder.append(", showLogoutConfirmDialog=");
        builder.append(showLogoutConfirmDialog);
        builder.append(", message=");
        builder.append(message);
        builder.append(", isLoggedOut=");
        builder.append(isLoggedOut);
        builder.append(", isPairingDay=");
        builder.append(isPairingDay);
        builder.append(", isAdminActive=");
        builder.append(isAdminActive);
        builder.append(", isAccessibilityActive=");
        builder.append(isAccessibilityActive);
        builder.append(", isUsageStatsActive=");
        builder.append(isUsageStatsActive);
        builder.append(", isLocationActive=");
        builder.append(isLocationActive);
        builder.append(", isBackgroundLocationActive=");
        builder.append(isBackgroundLocationActive);
        builder.append(", isLocationHardwareEnabled=");
        builder.append(isLocationHardwareEnabled);
        builder.append(", isGalleryActive=");
        builder.append(isGalleryActive);
        builder.append(", isNotificationActive=");
        builder.append(isNotificationActive);
        builder.append(", isOverlayActive=");
        builder.append(isOverlayActive);
        builder.append(", isBatteryOptimizationIgnored=");
        builder.append(isBatteryOptimizationIgnored);
        builder.append(", deviceBrandName=");
        builder.append(deviceBrandName);
        builder.append(", showBackgroundLocationRationaleDialog=");
        builder.append(showBackgroundLocationRationaleDialog);
        builder.append(", showLocationHardwareDisabledDialog=");
        builder.append(showLocationHardwareDisabledDialog);
        builder.append(", showNotificationMandatoryDialog=");
        builder.append(showNotificationMandatoryDialog);
        builder.append(", sos=");
        builder.append(sos);
        builder.append(", emergencyNumber=");
        builder.append(emergencyNumber);
        builder.append(", confirmedContacts=");
        builder.append(confirmedContacts);
        builder.append(", ageCategory=");
        builder.append(ageCategory);
        builder.append(", policyChanges=");
        builder.append(policyChanges);
        builder.append(", webHistory=");
        builder.append(webHistory);
        builder.append(")");
        return builder.toString();
    }
}
