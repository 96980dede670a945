package com.selbenex.agent.enforcement.sos

/** When the phone has gone dark: untouched and unmoved for [minutes], off the charger, off-zone. */
object PhoneDarkRule {
    fun shouldFire(
        now: Long,
        lastInteraction: Long,
        anchorAt: Long,
        charging: Boolean,
        outsideAllZones: Boolean,
        minutes: Int,
    ): Boolean {
        val span = minutes * 60_000L
        return !charging && outsideAllZones && now - lastInteraction >= span && now - anchorAt >= span
    }
}
