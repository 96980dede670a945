package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Signed extra-minute grants for one day; `canonical` holds the signed JSON object. */
data class GrantsResponseDto(
    @SerializedName("day") val day: String? = null,
    @SerializedName("canonical") val canonical: String? = null,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("signing_key_id") val signingKeyId: String? = null,
)
