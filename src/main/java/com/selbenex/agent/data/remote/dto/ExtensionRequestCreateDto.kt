/*
 * Request body for extra minutes: the caller must supply minutes and a reason, and budget is
 * "screen" unless given.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ExtensionRequestCreateDto(
    @SerializedName("requested_minutes") val requestedMinutes: Int,
    @SerializedName("reason") val reason: String,
    @SerializedName("budget") val budget: String = "screen",
)
