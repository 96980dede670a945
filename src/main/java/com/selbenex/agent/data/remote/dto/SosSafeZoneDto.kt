/*
 * One safe zone from the policy: a named point with a radius in meters, plus its own optional
 * quiet windows.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SosSafeZoneDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("latitude")
    val latitude: Double? = null,
    @SerializedName("longitude")
    val longitude: Double? = null,
    @SerializedName("radius_meters")
    val radiusMeters: Int? = null,
    @SerializedName("quiet_windows")
    val quietWindows: List<SosQuietWindowDto>? = emptyList()
)
