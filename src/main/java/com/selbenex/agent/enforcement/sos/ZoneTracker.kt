package com.selbenex.agent.enforcement.sos

/**
 * Inside/outside state per safe zone (by [SafeZone.key]), so that leaving a zone is seen once.
 * A fix counts as inside within the radius and as outside only when even its accuracy circle
 * lies beyond the radius; a fix in between keeps the last state.
 */
class ZoneTracker {
    private val inside = LinkedHashMap<String, Boolean>()

    fun restore(state: Map<String, Boolean>) {
        inside.clear()
        inside.putAll(state)
    }

    /** Applies a fix and returns the zones it shows were left since the previous fix. */
    fun update(zones: List<SafeZone>, lat: Double, lng: Double, accuracy: Float): List<SafeZone> {
        val exits = ArrayList<SafeZone>()
        // Zones no longer in the settings are forgotten.
        inside.keys.retainAll(zones.map { it.key }.toSet())
        for (zone in zones) {
            val distance = Geo.distanceMeters(zone.latitude, zone.longitude, lat, lng)
            val now = when {
                distance <= zone.radiusMeters -> true
                distance - accuracy.coerceAtLeast(0f) > zone.radiusMeters -> false
                else -> continue
            }
            if (inside[zone.key] == true && !now) exits.add(zone)
            inside[zone.key] = now
        }
        return exits
    }

    fun snapshot(): Map<String, Boolean> = LinkedHashMap(inside)
}
