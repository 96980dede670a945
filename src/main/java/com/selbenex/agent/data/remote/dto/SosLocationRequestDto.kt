package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A live position for an open SOS session. */
data class SosLocationRequestDto(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("fix") val fix: SosFixDto,
)
