/*
 * Preferences edit step that clears every stored key, not only policy keys.
 */
package com.selbenex.agent.enforcement.policy

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetPolicyEdit() {
    this.clear()
}
