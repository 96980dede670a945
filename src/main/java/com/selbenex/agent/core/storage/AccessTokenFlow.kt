/*
 * Exposes the stored access token as a flow, re-reading it from every upstream Preferences
 * snapshot.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reactive flow of the stored access token.
 */
class AccessTokenFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Nothing is deduplicated, so an unchanged token is emitted again, and a missing key emits
        // null.
        upstream.collect { prefs ->
            collector.emit(prefs[SessionManager.KEY_ACCESS_TOKEN])
        }
    }
}
