package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Asks the guardians to allow one app (packageName) or one website (domain). */
data class AccessRequestDto(
    @SerializedName("package_name") val packageName: String? = null,
    @SerializedName("app_name") val appName: String? = null,
    @SerializedName("domain") val domain: String? = null,
    @SerializedName("message") val message: String? = null,
)
