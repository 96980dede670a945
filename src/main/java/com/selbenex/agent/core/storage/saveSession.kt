/*
 * Stores a user session's tokens, ids, email and roles in one edit.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

/**
 * A null email is saved as an empty string; roles become a set, so [a, a] saves {a}.
 */
fun MutablePreferences.saveSession(
    accessToken: String,
    refreshToken: String,
    userId: String,
    tenantId: String,
    email: String?,
    roles: List<String>,
) {
    set(SessionManager.KEY_ACCESS_TOKEN, accessToken)
    set(SessionManager.KEY_REFRESH_TOKEN, refreshToken)
    set(SessionManager.KEY_USER_ID, userId)
    set(SessionManager.KEY_TENANT_ID, tenantId)
    set(SessionManager.KEY_EMAIL, email ?: "")
    set(SessionManager.KEY_ROLES, roles.toSet())
}
