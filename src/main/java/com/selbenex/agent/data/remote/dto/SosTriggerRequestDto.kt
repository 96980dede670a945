package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Raises an SOS; clientEventId lets the server join a repeated delivery to one session. */
data class SosTriggerRequestDto(
    @SerializedName("client_event_id") val clientEventId: String,
    @SerializedName("trigger_method") val triggerMethod: String,
    @SerializedName("client_raised_at") val clientRaisedAt: String,
    @SerializedName("client_timezone_offset_minutes") val clientTimezoneOffsetMinutes: Int,
    @SerializedName("location_status") val locationStatus: String,
    @SerializedName("fix") val fix: SosFixDto? = null,
    @SerializedName("emergency_number") val emergencyNumber: String? = null,
)
