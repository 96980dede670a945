package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * True if EITHER a parent session (access_token) OR a paired kid session
 * (device_secret) exists.
 */
class LoggedInFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { prefs ->
            val hasParent = !prefs[SessionManager.KEY_ACCESS_TOKEN].isNullOrBlank()
            // A blank value counts as absent, so an empty stored string never marks a session;
            // either key alone is enough.
            val hasKid = !prefs[SessionManager.KEY_DEVICE_SECRET].isNullOrBlank()
            collector.emit(hasParent || hasKid)
        }
    }
}
