/*
 * Stores confirmed contacts as one JSON string, without parsing it here.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.saveConfirmedContactsJson(json: String) {
    set(SessionManager.KEY_CONFIRMED_CONTACTS, json)
}
