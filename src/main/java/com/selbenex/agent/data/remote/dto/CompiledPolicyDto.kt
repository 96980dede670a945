package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Top-level DTO for the compiled policy snapshot received from the backend.
 */
data class CompiledPolicyDto(
    @SerializedName("budgets") val budgets: Map<String, Int>? = emptyMap(),
    @SerializedName("windows") val windows: List<WindowDto>? = emptyList(),
    @SerializedName("apps") val apps: AppsDto? = null,
    @SerializedName("quiet_hours") val quietHours: List<QuietHourDto>? = emptyList(),

    /** Package names that are blocked. */
    @SerializedName("blocked_apps") val blockedApps: List<String>? = emptyList(),
    @SerializedName("always_allowed") val alwaysAllowed: List<String>? = emptyList(),
    /** Per-app always-allow entries. */
    @SerializedName("always_allowed_apps") val alwaysAllowedApps: List<String>? = emptyList(),
    /** Enforcement mode. Default BLOCKLIST. */
    @SerializedName("enforcement_mode") val enforcementMode: String? = "BLOCKLIST",
    /** Domains that are blocked. */
    @SerializedName("blocked_web_domains") val blockedWebDomains: List<String>? = emptyList(),
    /** Always-allowed domains. */
    @SerializedName("allowed_web_domains") val allowedWebDomains: List<String>? = emptyList(),
    /** Browser-mode default. Default DENY. */
    @SerializedName("web_default") val webDefault: String? = "DENY",

    // Apps requested but not yet approved.
    @SerializedName("pending_approval_apps") val pendingApprovalApps: List<String>? = emptyList(),

    // Pause state.
    @SerializedName("is_paused") val isPaused: Boolean? = false,
    @SerializedName("pause_reason") val pauseReason: String? = null,
    @SerializedName("pause_until") val pauseUntil: String? = null,

    @SerializedName("sos") val sos: SosPolicyDto? = null,
)
