/*
 * Wipes every stored preference, not only session keys, in one edit.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.clearSession() {
    clear()
}
