package com.selbenex.agent.enforcement.sos

/** In-memory view of the active SOS. */
data class SosState(
    val active: Boolean = false,
    val clientEventId: String? = null,
    val sessionId: String? = null,
    val trigger: String? = null,
    val triggeredAt: Long = 0L,
    val guardiansReached: Boolean = false,
    val acknowledged: Boolean = false,
    val refused: Boolean = false,
    val deliveryState: String = "idle",
)
