package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

// ---- Enroll ----
data class EnrollDeviceRequestDto(
    @SerializedName("code") val code: String,
    @SerializedName("hardware_id") val hardwareId: String,
    @SerializedName("platform") val platform: String = "android",
    @SerializedName("model") val model: String,
    @SerializedName("capability") val capability: String = "none",
    @SerializedName("push_token") val pushToken: String? = null,
)
