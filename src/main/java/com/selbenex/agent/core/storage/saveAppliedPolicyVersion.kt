/*
 * Records the policy version last applied, replacing any earlier stored number.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.saveAppliedPolicyVersion(version: Int) {
    set(SessionManager.KEY_APPLIED_POLICY_VERSION, version)
}
