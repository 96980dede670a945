/*
 * Holds the SOS policy that Gson reads from JSON, with each field bound to the snake_case key
 * named in its annotation.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so an explicit JSON null replaces the default and callers still need
 * null checks.
 */
data class SosPolicyDto(
    @SerializedName("auto_triggers")
    val autoTriggers: SosAutoTriggersDto? = null,
    @SerializedName("emergency_number")
    val emergencyNumber: String? = null,
    @SerializedName("phone_dark_minutes")
    val phoneDarkMinutes: Int? = null,
    @SerializedName("safe_zones")
    val safeZones: List<SosSafeZoneDto>? = emptyList(),
    @SerializedName("volume_key_trigger")
    val volumeKeyTrigger: Boolean? = false
)
