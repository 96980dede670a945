package com.selbenex.agent.domain.model

import com.google.gson.annotations.SerializedName

/** Active policy: budget, blocklist, always-allowed apps, web rules, quiet hours. */
data class ActivePolicy(
    @SerializedName(value = "dailyBudgetMinutes", alternate = ["daily_budget_minutes"]) val dailyBudgetMinutes: Int = 0,
    @SerializedName(value = "isPaused", alternate = ["is_paused"]) val isPaused: Boolean = false,
    @SerializedName(value = "pauseReason", alternate = ["pause_reason"]) val pauseReason: String? = null,
    @SerializedName(value = "pauseUntil", alternate = ["pause_until"]) val pauseUntil: String? = null,
    @SerializedName(value = "quietHours", alternate = ["quiet_hours"]) val quietHours: List<QuietHourWindow> = emptyList(),
    @SerializedName(value = "blockedApps", alternate = ["blocked_apps"]) val blockedApps: List<String> = emptyList(),
    @SerializedName(value = "allowedApps", alternate = ["allowed_apps"]) val allowedApps: List<String> = emptyList(),
    @SerializedName(value = "alwaysAllowedApps", alternate = ["always_allowed_apps", "always_allowed"])
    val alwaysAllowedApps: List<String> = listOf("com.selbenex.agent", "com.android.dialer", "com.google.android.dialer"),
    @SerializedName(value = "enforcementMode", alternate = ["enforcement_mode"]) val enforcementMode: String = "BLOCKLIST",
    @SerializedName(value = "blockedWebDomains", alternate = ["blocked_web_domains"]) val blockedWebDomains: List<String> = emptyList(),
    @SerializedName(value = "allowedWebDomains", alternate = ["allowed_web_domains"]) val allowedWebDomains: List<String> = emptyList(),
    @SerializedName(value = "webDefault", alternate = ["web_default"]) val webDefault: String = "DENY",
    @SerializedName(value = "pendingApprovalApps", alternate = ["pending_approval_apps"])
    val pendingApprovalApps: List<String> = emptyList(),
    @SerializedName(value = "packageBudgets", alternate = ["package_budgets", "budgets"])
    val packageBudgets: Map<String, Int> = emptyMap()
)
