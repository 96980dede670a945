package com.selbenex.agent.enforcement.sos

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Great-circle distances on a spherical Earth. */
object Geo {
    private const val EARTH_RADIUS_M = 6_371_008.8

    /** Haversine distance in metres between two latitude/longitude points in degrees. */
    fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * EARTH_RADIUS_M * asin(sqrt(a.coerceIn(0.0, 1.0)))
    }

    /** True when the point lies within the radius of at least one zone. */
    fun insideAny(zones: List<SafeZone>, lat: Double, lng: Double): Boolean =
        zones.any { distanceMeters(it.latitude, it.longitude, lat, lng) <= it.radiusMeters }
}
