package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Emits the age band read from each preferences snapshot. */
internal class AgeBandCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // Emits null until an age band is stored. Unchanged values are not filtered out.
        downstream.emit(preferences[SessionManager.KEY_AGE_BAND])
    }
}
