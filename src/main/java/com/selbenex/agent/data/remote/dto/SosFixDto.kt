package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** One location fix sent with an SOS; recordedAt is an ISO-8601 time. */
data class SosFixDto(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("accuracy_m") val accuracyM: Float? = null,
    @SerializedName("recorded_at") val recordedAt: String,
)
