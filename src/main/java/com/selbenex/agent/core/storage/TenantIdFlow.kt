/*
 * Turns a preferences flow into a tenant ID flow, emitting the stored ID, or null when unset, for
 * each snapshot through TenantIdCollector.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps stored preferences to the tenant ID. */
internal class TenantIdFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(TenantIdCollector(collector))
    }
}
