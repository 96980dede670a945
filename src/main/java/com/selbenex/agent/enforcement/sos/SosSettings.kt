/*
 * Turns a nullable SosPolicyDto into validated settings, and a null policy yields all defaults.
 * Safe zones missing latitude, longitude or radius are dropped, and so are quiet windows missing
 * from or to. geofenceExit and phoneDark can only be on if at least one zone survives.
 */
package com.selbenex.agent.enforcement.sos

import com.selbenex.agent.data.remote.dto.SosPolicyDto

/**
 * Parsed SOS policy. Every automatic trigger defaults to off.
 */
data class SosSettings(
    val geofenceExit: Boolean = false,
    val phoneDark: Boolean = false,
    val simChange: Boolean = false,
    val phoneDarkMinutes: Int = 30,
    val volumeKeyTrigger: Boolean = false,
    /** Emergency number from the policy; only kept when it is 2 to 6 digits. */
    val emergencyNumberOverride: String? = null,
    val safeZones: List<SafeZone> = emptyList(),
) {
    /**
     * Counts only the three automatic triggers; volumeKeyTrigger does not make this true.
     */
    val anyAutomatic: Boolean get() = geofenceExit || phoneDark || simChange

    companion object {
        fun fromPolicy(dto: SosPolicyDto?): SosSettings {
            if (dto == null) return SosSettings()
            val zones = (dto.safeZones ?: emptyList()).mapNotNull { z ->
                val lat = z.latitude
                val lon = z.longitude
                val radius = z.radiusMeters
                // A zone missing any of these values is dropped, not defaulted; only the name has
                // a fallback.
                if (lat == null || lon == null || radius == null) {
                    null
                } else {
                    SafeZone(
                        name = z.name ?: "Safe zone",
                        latitude = lat,
                        longitude = lon,
                        radiusMeters = radius,
                        quietWindows = (z.quietWindows ?: emptyList()).mapNotNull { w ->
                            val from = w.from
                            // A window without days keeps an empty day list instead of being
                            // dropped.
                            val to = w.to
                            if (from == null || to == null) null else QuietWindow(w.days ?: emptyList(), from, to)
                        },
                    )
                }
            }
            val t = dto.autoTriggers
            // Example: geofenceExit is requested but every zone lacked a radius, so zones is empty
            // and geofenceExit ends false. phoneDarkMinutes of 5 becomes 10, 1000 becomes 720, and
            // null becomes 30.
            return SosSettings(
                geofenceExit = (t?.geofenceExit == true) && zones.isNotEmpty(),
                phoneDark = (t?.phoneDark == true) && zones.isNotEmpty(),
                simChange = (t?.simChange == true),
                phoneDarkMinutes = (dto.phoneDarkMinutes ?: 30).coerceIn(10, 720),
                volumeKeyTrigger = dto.volumeKeyTrigger == true,
                emergencyNumberOverride = dto.emergencyNumber?.takeIf { n ->
                    n.length in 2..6 && n.all { it.isDigit() }
                },
                safeZones = zones,
            )
        }
    }
}
