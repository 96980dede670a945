/*
 * Stores the given hardware id string as is, replacing any earlier one.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.saveHardwareId(finalHardwareId: String) {
    set(SessionManager.KEY_HARDWARE_ID, finalHardwareId)
}
