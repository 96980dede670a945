/*
 * Gson maps a lock-state JSON reply onto these fields by their snake_case keys. Every field is
 * nullable, and the canonical string travels with its signature and signing key id.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeviceLockResponseDto(
    @SerializedName("child_id") val childId: String? = null,
    @SerializedName("locked") val locked: Boolean? = false,
    @SerializedName("paused") val paused: Boolean? = false,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("until") val until: Long? = 0,
    @SerializedName("canonical") val canonical: String? = null,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("signing_key_id") val signingKeyId: String? = null,
)
