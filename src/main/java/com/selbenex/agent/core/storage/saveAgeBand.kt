/*
 * Stores the age band string, replacing any value saved before it.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.saveAgeBand(ageBand: String) {
    set(SessionManager.KEY_AGE_BAND, ageBand)
}
