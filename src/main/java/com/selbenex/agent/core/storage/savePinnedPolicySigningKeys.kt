/*
 * Flattens the pinned key map into "key=value" strings, so {a→x} stores {"a=x"}, replacing the old
 * set.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.savePinnedPolicySigningKeys(pinned: Map<String, String>) {
    set(
        SessionManager.KEY_POLICY_SIGNING_KEYS,
        pinned.map { "${it.key}=${it.value}" }.toSet()
    )
}
