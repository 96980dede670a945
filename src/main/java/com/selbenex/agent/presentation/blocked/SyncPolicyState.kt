/*
 * Closes the block screen once a policy change lifts the reason it was shown for. The first call
 * stores the current policy as a baseline, and later calls compare against it and return when
 * nothing changed. Reasons are checked in order, and each one that matches calls finish() only if
 * its own cause is gone.
 */
package com.selbenex.agent.presentation.blocked

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selbenex.agent.domain.model.ActivePolicy
import com.selbenex.agent.enforcement.policy.BlockReason

suspend fun BlockedActivity.syncPolicyState(
    initialPolicyState: MutableState<ActivePolicy?>,
    currentPkg: State<String>,
    currentPolicy: State<ActivePolicy>,
    currentReason: State<String>,
    currentReasonDetail: State<String>
) {
    // Nothing is compared when the blocked package is this app itself, and the baseline is not set
    // either.
    if (currentPkg.value == applicationContext.packageName) return

    val initial = initialPolicyState.value
    if (initial == null) {
        initialPolicyState.value = currentPolicy.value
        return
    }

    // This second read is never null here, since the null case returned above.
    val active = initialPolicyState.value ?: return
    if (currentPolicy.value == active) return

    // 1. If it's a device lock & no longer paused, dismiss
    if (currentPkg.value == "DEVICE_LOCK" || currentReason.value == "PAUSED") {
        if (!currentPolicy.value.isPaused) {
            Log.i("BlockedActivity", "Device pause released by guardian. Dismissing BlockedActivity.")
            finish()
        }
        return
    }

    // 2. If it's a web blocked domain & domain is no longer restricted, dismiss
    if (currentReason.value == "WEBSITE_RESTRICTED") {
        val domain = currentReasonDetail.value
        if (domain.isNotBlank() && policyEnforcementManager.checkWebsiteRestriction(domain) == null) {
            Log.i("BlockedActivity", "Website restriction cleared for $domain. Dismissing BlockedActivity.")
            finish()
        }
        return
    }

    // 3. If it's a daily limit block & the daily limit has been extended
    if (currentReason.value == "DAILY_LIMIT") {
        // Only a larger daily budget than the baseline counts; an equal or smaller budget keeps
        // the screen.
        if (currentPolicy.value.dailyBudgetMinutes > active.dailyBudgetMinutes) {
            Log.i("BlockedActivity", "Daily limit extended by guardian. Dismissing BlockedActivity.")
            finish()
            return
        }
    }

    // 4. If it's a restricted/unallowed app lock & it's been allowed/extended/unblocked by guardian
    if (currentReason.value == "RESTRICTED" && currentPkg.value.isNotBlank()) {
        // Budgets may be keyed by the bare package or with an app: prefix, and the bare key is
        // tried first.
        val initialAppBudget = active.packageBudgets[currentPkg.value] ?: active.packageBudgets["app:${currentPkg.value}"]
        val currentAppBudget = currentPolicy.value.packageBudgets[currentPkg.value] ?: currentPolicy.value.packageBudgets["app:${currentPkg.value}"]
        
        val isNowAllowedByExclusiveList = currentPolicy.value.alwaysAllowedApps.contains(currentPkg.value) || currentPolicy.value.allowedApps.contains(currentPkg.value)
        // For example, a baseline budget of 30 and a new one of 45 counts as extended, while 30
        // becoming null counts as removed instead.
        val limitExtended = (initialAppBudget != null && currentAppBudget != null && currentAppBudget > initialAppBudget)
        val budgetRemoved = initialAppBudget != null && currentAppBudget == null
        val removedFromBlocklist = active.blockedApps.contains(currentPkg.value) && !currentPolicy.value.blockedApps.contains(currentPkg.value)

        if (isNowAllowedByExclusiveList || limitExtended || budgetRemoved || removedFromBlocklist) {
            Log.i("BlockedActivity", "App ${currentPkg.value} allowed/extended by guardian. Dismissing BlockedActivity.")
            finish()
            return
        }
    }

    // 5. If it's a quiet hours block & the quiet hours window has changed or expired
    if (currentReason.value == "BEDTIME" || currentReason.value == "SCHOOL_TIME") {
        // Rechecks the package with today's total screen time and 0 as the last argument; both
        // BEDTIME and SCHOOL_TIME blocks stay only while this check returns
        // BlockReason.BedtimeActive.
        val totalEarned = screenTimeTracker.getTotalScreenTimeTodayMinutes()
        val checkResult = policyEnforcementManager.checkPackageRestriction(
            currentPkg.value,
            totalEarned,
            0
        )
        if (checkResult !is BlockReason.BedtimeActive) {
            Log.i("BlockedActivity", "Quiet hours window expired or lifted. Dismissing BlockedActivity.")
            finish()
            return
        }
    }
}
