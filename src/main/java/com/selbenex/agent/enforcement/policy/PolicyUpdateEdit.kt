/*
 * Copies every field of an ActivePolicy into a preferences edit. Lists are stored as sets, and
 * quiet hours and package budgets are stored as JSON text encoded with the manager's gson.
 */
package com.selbenex.agent.enforcement.policy

import androidx.datastore.preferences.core.MutablePreferences
import com.selbenex.agent.domain.model.ActivePolicy

internal suspend fun MutablePreferences.updatePolicyEdit(
    policy: ActivePolicy,
    manager: PolicyEnforcementManager
) {
    this[PolicyEnforcementManager.KEY_DAILY_BUDGET] = policy.dailyBudgetMinutes
    this[PolicyEnforcementManager.KEY_IS_PAUSED] = policy.isPaused
    // Null fields remove their key, so an earlier pause reason or end time does not outlive a
    // policy that lacks one.
    if (policy.pauseReason != null) {
        this[PolicyEnforcementManager.KEY_PAUSE_REASON] = policy.pauseReason
    } else {
        this.remove(PolicyEnforcementManager.KEY_PAUSE_REASON)
    }
    if (policy.pauseUntil != null) {
        this[PolicyEnforcementManager.KEY_PAUSE_UNTIL] = policy.pauseUntil
    } else {
        this.remove(PolicyEnforcementManager.KEY_PAUSE_UNTIL)
    }
    // toSet drops duplicates and order: blocked apps [a, b, a] are stored as {a, b}.
    this[PolicyEnforcementManager.KEY_BLOCKED_PACKAGES] = policy.blockedApps.toSet()
    this[PolicyEnforcementManager.KEY_ALLOWED_APPS] = policy.allowedApps.toSet()
    // The defaults are always merged in, so a policy cannot remove them; an app in both lists is
    // stored once.
    this[PolicyEnforcementManager.KEY_ALWAYS_ALLOWED] =
        (PolicyEnforcementManager.DEFAULT_ALWAYS_ALLOWED + policy.alwaysAllowedApps).toSet()
    // Stored as JSON text, which readers must decode with a matching list type.
    this[PolicyEnforcementManager.KEY_QUIET_HOURS_JSON] = manager.gson.toJson(policy.quietHours)
    this[PolicyEnforcementManager.KEY_ENFORCEMENT_MODE] = policy.enforcementMode
    this[PolicyEnforcementManager.KEY_BLOCKED_WEB_DOMAINS] = policy.blockedWebDomains.toSet()
    this[PolicyEnforcementManager.KEY_ALLOWED_WEB_DOMAINS] = policy.allowedWebDomains.toSet()
    this[PolicyEnforcementManager.KEY_WEB_DEFAULT] = policy.webDefault
    this[PolicyEnforcementManager.KEY_PENDING_APPROVAL_APPS] = policy.pendingApprovalApps.toSet()
    this[PolicyEnforcementManager.KEY_PACKAGE_BUDGETS_JSON] = manager.gson.toJson(policy.packageBudgets)
}
