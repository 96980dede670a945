/*
 * Writes the usage start time only if the stored one is missing, zero or negative, so 5 then 9
 * keeps 5.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setUsageStartAtIfUnset(timestamp: Long) {
    val current = get(SessionManager.KEY_USAGE_START_AT) ?: 0L
    if (current <= 0L) {
        set(SessionManager.KEY_USAGE_START_AT, timestamp)
    }
}
