/*
 * Keeps the agent's login session, device enrollment and policy state in a Preferences DataStore,
 * exposed as per-key Flows and suspend getters and setters. A separate SharedPreferences file
 * mirrors the enrollment flag and the usage start time so they can be read without suspending.
 * Setters that touch those two values write the mirror first and the DataStore second, and
 * clearSession resets both stores. getUsageStartAt reads the DataStore first and seeds it from the
 * mirror when it is empty. The companion also turns server ISO-8601 timestamps into epoch millis,
 * and the hardware ID is created on first request and then persisted.
 */
@file:JvmName("SessionManagerFile")

package com.selbenex.agent.core.storage

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.selbenex.agent.core.crypto.SignedDocuments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * A hardware ID equal to this value is treated like a missing one and replaced with a random UUID.
 */
private const val RESET_VALUE_STRING = "9774d56d682e549c"

class SessionManager(private val context: Context) {

    /**
     * Mirrors only "is_enrolled" and "usage_start_at", so isEnrolledFast and getUsageStartAtFast
     * can answer synchronously.
     */
    private val fastPrefs = context.getSharedPreferences("selbenex_session_fast", Context.MODE_PRIVATE)

    companion object {
        // Keys into the DataStore. Roles and signing keys are string sets, sync time and usage
        // start are longs, and the policy version is an int. The contacts key holds JSON text that
        // is never parsed here.
        internal val KEY_ACCESS_TOKEN       = stringPreferencesKey("access_token")
        internal val KEY_REFRESH_TOKEN      = stringPreferencesKey("refresh_token")
        internal val KEY_USER_ID            = stringPreferencesKey("user_id")
        internal val KEY_TENANT_ID          = stringPreferencesKey("tenant_id")
        internal val KEY_EMAIL              = stringPreferencesKey("email")
        internal val KEY_ROLES              = stringSetPreferencesKey("roles")
        internal val KEY_HARDWARE_ID        = stringPreferencesKey("hardware_id")
        internal val KEY_DEVICE_ID          = stringPreferencesKey("device_id")
        internal val KEY_CHILD_ID           = stringPreferencesKey("child_id")
        internal val KEY_DEVICE_SECRET      = stringPreferencesKey("device_secret")
        internal val KEY_DISPLAY_NAME       = stringPreferencesKey("display_name")
        internal val KEY_FCM_DEVICE_TOKEN   = stringPreferencesKey("fcm_device_token")
        internal val KEY_LAST_SYNC_TIMESTAMP= longPreferencesKey("last_sync_timestamp")
        internal val KEY_USAGE_START_AT     = longPreferencesKey("usage_start_at")
        internal val KEY_POLICY_SIGNING_KEYS   = stringSetPreferencesKey("policy_signing_keys")
        internal val KEY_APPLIED_POLICY_VERSION = intPreferencesKey("applied_policy_version")
        internal val KEY_AGE_BAND              = stringPreferencesKey("age_band")
        internal val KEY_CONFIRMED_CONTACTS    = stringPreferencesKey("confirmed_contacts_json")


        /** Parses ISO-8601 timestamps into millis since epoch. */
        fun parseIsoTimestamp(s: String?): Long? {
            // Null, empty and whitespace-only input yields null rather than an exception.
            if (s.isNullOrBlank()) return null
            // From API 26, Instant.parse takes the 'Z' form, and OffsetDateTime covers numeric
            // offsets such as +02:00. Failures fall through to the pattern list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    return java.time.Instant.parse(s).toEpochMilli()
                } catch (e: Exception) {
                    try {
                        return java.time.OffsetDateTime.parse(s).toInstant().toEpochMilli()
                    } catch (e2: Exception) {
                        // Fall through to SimpleDateFormat
                    }
                }
            }
            // Patterns are tried in order, from most to least specific. The final one has no zone,
            // so such strings are read as UTC.
            val patterns = arrayOf(
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                "yyyy-MM-dd'T'HH:mm:ss"
            )
            for (p in patterns) {
                try {
                    val sdf = java.text.SimpleDateFormat(p, java.util.Locale.US)
                    sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
                    // A non-null parse returns at once. A ParseException is swallowed and the next
                    // pattern is tried.
                    sdf.parse(s)?.let { return it.time }
                } catch (_: Exception) { }
            }
            // Reached only when no parser accepted the string.
            return null
        }
    }

    // ── Observables ────────────────────────────────────────────────────────
    val isLoggedIn: Flow<Boolean> = LoggedInFlow(context.dataStore.data)

    /**
     * Each flow maps the whole DataStore stream to one key. It emits null while the key is absent,
     * and it re-emits on any DataStore change, not only changes to that key.
     */
    val accessTokenFlow: Flow<String?> = context.dataStore.data.map { it[KEY_ACCESS_TOKEN] }
    val userEmailFlow: Flow<String?> = context.dataStore.data.map { it[KEY_EMAIL] }
    val displayNameFlow: Flow<String?> = context.dataStore.data.map { it[KEY_DISPLAY_NAME] }
    val familyIdFlow: Flow<String?> = context.dataStore.data.map { it[KEY_TENANT_ID] }
    val ageBandFlow: Flow<String?> = context.dataStore.data.map { it[KEY_AGE_BAND] }
    val confirmedContactsJsonFlow: Flow<String?> = context.dataStore.data.map { it[KEY_CONFIRMED_CONTACTS] }

    // ── Suspend Getters ────────────────────────────────────────────────────
    suspend fun getAccessToken(): String?   = context.dataStore.data.first()[KEY_ACCESS_TOKEN]
    /**
     * Each getter suspends for one current snapshot via first() and returns null when the key was
     * never written.
     */
    suspend fun getRefreshToken(): String?  = context.dataStore.data.first()[KEY_REFRESH_TOKEN]
    suspend fun getUserId(): String?        = context.dataStore.data.first()[KEY_USER_ID]
    suspend fun getTenantId(): String?      = context.dataStore.data.first()[KEY_TENANT_ID]

    suspend fun getDeviceId(): String?      = context.dataStore.data.first()[KEY_DEVICE_ID]
    suspend fun getChildId(): String?       = context.dataStore.data.first()[KEY_CHILD_ID]
    suspend fun getDeviceSecret(): String?  = context.dataStore.data.first()[KEY_DEVICE_SECRET]
    
    /**
     * Checks the SharedPreferences flag first. Once any setter or clearSession has written it, the
     * file-size fallback below is never consulted.
     */
    fun isEnrolledFast(): Boolean {
        // 1. Try the SharedPreferences flag first (synchronous)
        if (fastPrefs.contains("is_enrolled")) {
            return fastPrefs.getBoolean("is_enrolled", false)
        }

        // 2. Fallback: check the Preferences DataStore file size on disk
        val dsFile = java.io.File(context.filesDir, "datastore/selbenex_child_session.preferences_pb")
        // The DataStore file counts as an enrolled session when it exists and holds more than 50
        // bytes.
        val isValid = dsFile.exists() && dsFile.length() > 50
        
        if (isValid) {
            // Only a positive result is cached. A false result leaves the flag absent, so the file
            // is checked again on the next call.
            fastPrefs.edit().putBoolean("is_enrolled", true).apply()
        }
        return isValid
    }
    
    /**
     * Returns 0 when never written or after clearSession.
     */
    fun getUsageStartAtFast(): Long = fastPrefs.getLong("usage_start_at", 0L)

    suspend fun getFcmToken(): String?      = context.dataStore.data.first()[KEY_FCM_DEVICE_TOKEN]
    /**
     * Returns 0 rather than null when no sync was recorded.
     */
    suspend fun getLastSyncTimestamp(): Long    = context.dataStore.data.first()[KEY_LAST_SYNC_TIMESTAMP] ?: 0L
    suspend fun getUsageStartAt(): Long {
        val ds = context.dataStore.data.first()[KEY_USAGE_START_AT]
        // A stored value of 0 or less is treated as unset and falls through to the mirror.
        if (ds != null && ds > 0L) return ds
        
        // Fallback: read from the SharedPreferences fast cache
        val fast = getUsageStartAtFast()
        if (fast > 0L) {
            // Seed DataStore for future reads
            setUsageStartAtIfUnset(fast)
            return fast
        }
        
        return 0L
    }
    suspend fun getAppliedPolicyVersion(): Int? = context.dataStore.data.first()[KEY_APPLIED_POLICY_VERSION]

    suspend fun getAgeBand(): String? = context.dataStore.data.first()[KEY_AGE_BAND]

    suspend fun getConfirmedContactsJson(): String? = context.dataStore.data.first()[KEY_CONFIRMED_CONTACTS]

    /**
     * Returns the stored hardware ID, otherwise the Android ID, falling back to a
     * random UUID when the Android ID is missing, blank or the known constant value.
     */
    suspend fun getOrCreateHardwareId(): String {
        // A persisted ID wins, so the result stays stable across calls until clearSession wipes
        // the DataStore.
        val existing = context.dataStore.data.first()[KEY_HARDWARE_ID]
        if (!existing.isNullOrBlank()) return existing

        var androidId: String? = null
        try {
            // Any exception from the settings lookup leaves androidId null, which selects the UUID
            // branch below.
            androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            // Ignore
        }

        // Reject a missing Android ID and the known constant value
        val finalId = if (androidId.isNullOrBlank() || androidId == RESET_VALUE_STRING) {
            UUID.randomUUID().toString()
        } else {
            androidId
        }

        // Persisting here means a random UUID is generated at most once per stored session.
        context.dataStore.edit { it[KEY_HARDWARE_ID] = finalId }
        return finalId
    }

    /**
     * Entries are stored as "key=value" strings, and entries without '=' are dropped. The split is
     * at the first '=', so "k1=AB=" becomes k1 to "AB=". If two entries share a key, the later one
     * in set iteration order wins.
     */
    suspend fun getPolicySigningKeys(): Map<String, String> =
        context.dataStore.data.first()[KEY_POLICY_SIGNING_KEYS].orEmpty()
            .filter { it.contains('=') }
            .associate { it.substringBefore('=') to it.substringAfter('=') }

    /** Pins the given keys together with the stored ones and persists the result when it changed. */
    suspend fun pinPolicySigningKeys(fresh: Map<String, String>) {
        val pinned = getPolicySigningKeys()
        // The merge rule lives in SignedDocuments.pin. This method only persists its result.
        val merged = SignedDocuments.INSTANCE.pin(pinned, fresh)
        // Skipping an identical result avoids a DataStore write and the re-emission of every flow
        // above.
        if (merged != pinned) {
            context.dataStore.edit {
                it[KEY_POLICY_SIGNING_KEYS] =
                    merged.map { (k, v) -> "$k=$v" }.toSet()
            }
        }
    }

    // ── Setters ────────────────────────────────────────────────────────────
    suspend fun saveSession(
        accessToken: String,
        refreshToken: String,
        userId: String,
        tenantId: String,
        email: String,
        roles: List<String>
    ) {
        // Save to fast prefs synchronously
        fastPrefs.edit().putBoolean("is_enrolled", true).apply()
        
        // All session fields are written in one edit transaction, so observers see them change
        // together.
        context.dataStore.edit {
            it[KEY_ACCESS_TOKEN]  = accessToken
            it[KEY_REFRESH_TOKEN] = refreshToken
            it[KEY_USER_ID]       = userId
            it[KEY_TENANT_ID]     = tenantId
            it[KEY_EMAIL]         = email
            // Roles are kept as a set, as saveSession.kt and saveDeviceEnrollment.kt write them.
            it[KEY_ROLES]         = roles.toSet()
        }
    }

    /**
     * usageStartAt defaults to the current time. Unlike setUsageStartAtIfUnset, it overwrites any
     * earlier value in both stores.
     */
    suspend fun saveDeviceEnrollment(deviceId: String, deviceSecret: String, childId: String, hardwareId: String, usageStartAt: Long = System.currentTimeMillis()) {
        // Writes the mirror before the DataStore, so isEnrolledFast reports true even before the
        // edit completes.
        fastPrefs.edit().putBoolean("is_enrolled", true).putLong("usage_start_at", usageStartAt).apply()
        
        context.dataStore.edit {
            it[KEY_DEVICE_ID]     = deviceId
            it[KEY_DEVICE_SECRET] = deviceSecret
            it[KEY_CHILD_ID]      = childId
            it[KEY_HARDWARE_ID]   = hardwareId
            it[KEY_USAGE_START_AT] = usageStartAt
        }
    }

    /**
     * Stores a pairing as saveDeviceEnrollment.kt lays it out (ids, tenant, roles, usage start, the
     * policy state of an earlier enrollment dropped), with the fast flags saveDeviceEnrollment sets.
     */
    suspend fun saveEnrollment(deviceId: String, childId: String, tenantId: String, deviceSecret: String, usageStartAt: Long) {
        fastPrefs.edit().putBoolean("is_enrolled", true).putLong("usage_start_at", usageStartAt).apply()
        // The DataStore fields are written by a MutablePreferences extension inside a single edit.
        // The mirror above gets the same flag and usage start as saveDeviceEnrollment writes.
        context.dataStore.edit { it.saveDeviceEnrollment(deviceId, childId, tenantId, deviceSecret, usageStartAt) }
    }

    suspend fun saveFcmToken(token: String) {
        context.dataStore.edit { it[KEY_FCM_DEVICE_TOKEN] = token }
    }

    suspend fun saveLastSyncTimestamp(timestamps: Long) {
        context.dataStore.edit { it[KEY_LAST_SYNC_TIMESTAMP] = timestamps }
    }

    suspend fun saveAppliedPolicyVersion(version: Int) {
        context.dataStore.edit { it[KEY_APPLIED_POLICY_VERSION] = version }
    }
    
    suspend fun saveDisplayName(displayName: String) {
        context.dataStore.edit { it[KEY_DISPLAY_NAME] = displayName }
    }

    suspend fun setUsageStartAtIfUnset(usageStartAt: Long) {
        // Non-positive values are ignored entirely.
        if (usageStartAt > 0) {
            // Write to fast prefs synchronously
            val currentFast = getUsageStartAtFast()
            // The mirror counts 0 or less as unset, while the DataStore check below counts only an
            // absent key. For example, with the mirror at 0 and the DataStore at 1000, a call with
            // 5000 sets the mirror to 5000 and leaves the DataStore at 1000.
            if (currentFast <= 0L) {
                fastPrefs.edit().putLong("usage_start_at", usageStartAt).apply()
            }
            
            context.dataStore.edit {
                if (it[KEY_USAGE_START_AT] == null) {
                    it[KEY_USAGE_START_AT] = usageStartAt
                }
            }
        }
    }

    suspend fun saveAgeBand(ageBand: String) {
        context.dataStore.edit { it[KEY_AGE_BAND] = ageBand }
    }

    suspend fun saveConfirmedContactsJson(json: String) {
        context.dataStore.edit { it[KEY_CONFIRMED_CONTACTS] = json }
    }

    suspend fun clearSession() {
        // The flag is written as false rather than removed, so isEnrolledFast returns false
        // directly instead of falling back to the file check.
        fastPrefs.edit()
            .putBoolean("is_enrolled", false)
            .putLong("usage_start_at", 0L)
            .apply()
            
        // Clears every key, including the hardware ID, the pinned signing keys and the policy
        // version. The next getOrCreateHardwareId call derives the ID again.
        context.dataStore.edit { it.clear() }
    }
}
