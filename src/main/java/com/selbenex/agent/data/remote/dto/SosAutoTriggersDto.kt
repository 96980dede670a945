package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Which automatic SOS triggers are on; a missing or null key means off. */
data class SosAutoTriggersDto(
    @SerializedName("geofence_exit") val geofenceExit: Boolean? = false,
    @SerializedName("phone_dark") val phoneDark: Boolean? = false,
    @SerializedName("sim_change") val simChange: Boolean? = false,
)
