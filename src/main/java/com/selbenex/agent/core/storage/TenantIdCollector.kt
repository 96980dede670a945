package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Emits the tenant ID read from each preferences snapshot. */
internal class TenantIdCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        // Emits null when the key is absent, and repeats unchanged values when other keys change.
        downstream.emit(preferences[SessionManager.KEY_TENANT_ID])
    }
}
