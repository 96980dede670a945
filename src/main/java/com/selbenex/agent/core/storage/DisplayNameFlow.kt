/*
 * Exposes the stored display name as a flow, read from each upstream Preferences snapshot.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Reactive flow of the stored display name. */
class DisplayNameFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // A missing key emits null, and blank names pass through unchanged.
        upstream.collect { prefs -> collector.emit(prefs[SessionManager.KEY_DISPLAY_NAME]) }
    }
}
