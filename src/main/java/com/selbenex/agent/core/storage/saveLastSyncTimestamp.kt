/*
 * Records the last sync time as a Long; saveDeviceEnrollment later removes it.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.saveLastSyncTimestamp(timestamp: Long) {
    set(SessionManager.KEY_LAST_SYNC_TIMESTAMP, timestamp)
}
