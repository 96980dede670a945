/*
 * Turns a preferences flow into an age band flow by passing each collector to AgeBandCollector,
 * which emits the stored value once per snapshot.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps stored preferences to the age band. */
internal class AgeBandFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Null is emitted while the key is unset.
        upstream.collect(AgeBandCollector(collector))
    }
}
