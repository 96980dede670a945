/*
 * Turns a preferences flow into a confirmed contacts flow, with ConfirmedContactsCollector
 * emitting the stored value, or null, for every snapshot.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps stored preferences to the confirmed contacts. */
internal class ConfirmedContactsFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Repeated values are emitted again, since nothing filters duplicates.
        upstream.collect(ConfirmedContactsCollector(collector))
    }
}
