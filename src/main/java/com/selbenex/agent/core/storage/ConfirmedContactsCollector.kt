package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Emits the confirmed contacts read from each preferences snapshot. */
internal class ConfirmedContactsCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // Null means the key is absent, which differs from a stored empty string.
        downstream.emit(preferences[SessionManager.KEY_CONFIRMED_CONTACTS])
    }
}
