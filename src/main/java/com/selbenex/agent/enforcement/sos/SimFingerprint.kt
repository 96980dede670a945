package com.selbenex.agent.enforcement.sos

/**
 * Snapshot of the SIM state, stored as a pipe-separated string so a later snapshot can be
 * compared against it.
 */
data class SimFingerprint(
    val present: Boolean,
    val operator: String,
    val country: String,
    val operatorName: String,
) {
    fun encode(): String = listOf(present, operator, country, operatorName).joinToString("|")

    companion object {
        fun decode(raw: String?): SimFingerprint? {
            if (raw == null) return null
            val parts = raw.split("|")
            // A field holding "|" splits into extra parts, so such a fingerprint never decodes.
            if (parts.size != 4) return null
            // Anything but "true" reads as absent.
            return SimFingerprint(parts[0] == "true", parts[1], parts[2], parts[3])
        }
    }
}
