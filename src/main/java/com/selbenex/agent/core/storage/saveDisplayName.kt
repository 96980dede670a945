/*
 * Stores the display name string, replacing any value saved before it.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.saveDisplayName(displayName: String) {
    set(SessionManager.KEY_DISPLAY_NAME, displayName)
}
