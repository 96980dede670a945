package com.selbenex.agent.data.local

/** One recorded location fix; `id` is 0 until the row is stored. */
data class LocationItem(
    val id: Long = 0,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val recordedAt: Long,
    val isSynced: Boolean = false,
)
