package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Tells the guardians that a new app was installed and quarantined. */
data class AppInstalledAlertDto(
    @SerializedName("package_name") val packageName: String,
    @SerializedName("app_name") val appName: String,
    @SerializedName("is_system_app") val isSystemApp: Boolean,
    @SerializedName("installed_at_epoch_ms") val installedAtEpochMs: Long,
)
