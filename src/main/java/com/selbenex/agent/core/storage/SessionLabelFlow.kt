package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Session label:
 * - stored email, if present
 * - otherwise "Paired Device" when a child id is stored
 * - otherwise null
 */
class SessionLabelFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { prefs ->
            val email = prefs[SessionManager.KEY_EMAIL]
            val label =
                when {
                    // Email takes precedence even when a child id is stored; a blank email counts
                    // as missing, so a paired device still gets a label.
                    !email.isNullOrBlank() -> email
                    !prefs[SessionManager.KEY_CHILD_ID].isNullOrBlank() -> "Paired Device"
                    else -> null
                }
            collector.emit(label)
        }
    }
}
