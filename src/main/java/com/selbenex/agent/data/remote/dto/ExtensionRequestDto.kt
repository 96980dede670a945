package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A request for extra minutes as the server keeps it; state is PENDING, APPROVED or DENIED. */
data class ExtensionRequestDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("requested_minutes") val requestedMinutes: Int? = null,
    @SerializedName("granted_minutes") val grantedMinutes: Int? = null,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
)
