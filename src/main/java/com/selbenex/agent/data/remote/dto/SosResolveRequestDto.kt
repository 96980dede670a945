/*
 * Request body for resolving an SOS session; outcome defaults to resolved when the caller passes
 * no value.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SosResolveRequestDto(
    @SerializedName("session_id")
    val sessionId: String? = null,
    @SerializedName("client_event_id")
    val clientEventId: String? = null,
    @SerializedName("outcome")
    val outcome: String = "resolved"
)
