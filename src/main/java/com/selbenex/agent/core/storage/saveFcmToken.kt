/*
 * Stores the FCM device token, overwriting any token saved before it.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.saveFcmToken(token: String) {
    set(SessionManager.KEY_FCM_DEVICE_TOKEN, token)
}
