package com.selbenex.agent.enforcement.sos

import android.content.Context
import android.os.BatteryManager
import android.telephony.TelephonyManager
import android.util.Log
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import com.selbenex.agent.data.local.LocationItem
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

/**
 * The automatic SOS triggers, evaluated once per tick:
 *
 *  - SIM change: the fingerprint (present / operator / country ISO / operator name) differs from
 *    the stored baseline.
 *  - Safe-zone exit at an unusual time: fires when a safe zone is left outside its quiet windows
 *    at a time that does not match the zone's past exits.
 *  - Phone dark off-zone: no interaction for the configured minutes, not charging, and not inside
 *    a safe zone (as of the last fix).
 *
 * Keeps its anchor/zone-history state in its own prefs and pulls settings from [SosSettingsStore].
 */
class AutoTriggerMonitor(
    private val context: Context,
    private val sosManager: SosManager,
    private val settingsStore: SosSettingsStore,
    private val localDb: SelbenexLocalDatabase,
    // Synced periodically so that newly added safe zones are picked up.
    private val policyManager: PolicyEnforcementManager,
    private val sessionManager: SessionManager,
    private val gson: Gson = Gson()
) {
    /**
     * Anchor, zone state, exit history, SIM baseline and the dark flag all live here, apart from
     * the settings store.
     */
    private val prefs = SosSettingsStore.storageContext(context)
        .getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    /**
     * Zero makes the first tick sync straight away.
     */
    private var lastSettingsRefresh = 0L

    // Restored from the persisted zone state.
    private val zoneTracker = ZoneTracker().apply { restore(loadZoneState()) }
    @Volatile private var lastInteraction: Long = prefs.getLong(KEY_INTERACTION, 0L)
    private var lastProcessedFix: Long = prefs.getLong(KEY_LAST_FIX, 0L)

    /** Records a user interaction and re-arms the phone-dark trigger. */
    fun noteInteraction(now: Long = System.currentTimeMillis()) {
        // The in-memory time is always updated, but it is persisted only when the stored one is
        // over a minute old, so a restart can restore a value up to a minute old.
        val wasDormant = now - prefs.getLong(KEY_INTERACTION, 0L) > 60_000
        lastInteraction = now
        if (prefs.getBoolean(KEY_DARK_FIRED, false)) prefs.edit().putBoolean(KEY_DARK_FIRED, false).apply()
        if (wasDormant) prefs.edit().putLong(KEY_INTERACTION, now).apply()
    }

    /** Syncs policy (safe zones etc.) if the debounce window has elapsed. Cheap to call every tick. */
    private suspend fun refreshSettingsIfDue(now: Long) {
        // The timestamp is set only once a secret exists, so the sync is retried every tick until
        // then. If sync throws, it waits the full interval.
        if (now - lastSettingsRefresh < SETTINGS_REFRESH_MS) return
        // Skip while the device has no secret yet.
        val secret = sessionManager.getDeviceSecret()
        if (secret.isNullOrBlank()) return
        lastSettingsRefresh = now
        policyManager.sync()
    }

    /** Evaluate all triggers against the latest recorded location (may be null). */
    suspend fun tick(now: Long = System.currentTimeMillis()) {
        // Any exception skips the remaining triggers for this tick; the next tick starts over.
        try {
            refreshSettingsIfDue(now)
            val settings = settingsStore.current()
            checkSim(settings)
            val fix = localDb.getLatestRecordedLocation()
            if (fix != null) {
                // Runs before the dark check so that a fresh anchor (new time, cleared flag) is
                // seen in the same pass.
                trackMovement(fix)
                checkZones(settings, fix, now)
            }
            // Runs even without a fix, but returns at once in that case.
            checkPhoneDark(settings, fix, now)
        } catch (e: Exception) {
            Log.w(TAG, "auto-trigger pass failed: ${e.message}")
        }
    }

    private fun checkSim(settings: SosSettings) {
        val current = currentSim() ?: return   // no reliable reading
        val baseline = SimFingerprint.decode(prefs.getString(KEY_SIM, null))
        when {
            // The first reading only sets the baseline and never raises an SOS.
            baseline == null -> prefs.edit().putString(KEY_SIM, current.encode()).apply() // first capture
            current == baseline -> Unit
            else -> {
                // The baseline is replaced even when the trigger is off, so turning it on later
                // won't fire for an old change. Each change fires at most once.
                prefs.edit().putString(KEY_SIM, current.encode()).apply() // re-baseline
                if (settings.simChange) {
                    Log.i(TAG, "SIM changed (${baseline.operator} -> ${current.operator}) — raising SOS")
                    sosManager.trigger(SosTrigger.AUTO_SIM_CHANGE)
                }
            }
        }
    }

    private fun checkZones(settings: SosSettings, fix: LocationItem, now: Long) {
        // The same fix seen on later ticks is skipped. With no zones configured, the fix is not
        // marked as processed.
        if (fix.recordedAt <= lastProcessedFix || settings.safeZones.isEmpty()) return
        lastProcessedFix = fix.recordedAt
        val exits = zoneTracker.update(settings.safeZones, fix.latitude, fix.longitude, fix.accuracy)
        // Zone state is saved before alerting, so a crash after this point won't report the same
        // exit twice.
        prefs.edit()
            .putLong(KEY_LAST_FIX, lastProcessedFix)
            .putString(KEY_ZONES, gson.toJson(zoneTracker.snapshot()))
            .apply()
        if (exits.isEmpty()) return

        val tz = TimeZone.getDefault()
        // Exit time is taken from the tick time, not from fix.recordedAt.
        val cal = Calendar.getInstance(tz).apply { timeInMillis = now }
        val history = loadExits()
        for (zone in exits) {
            // This is captured before appending, so the usual-time check never sees the current
            // exit.
            val prior = history[zone.key] ?: emptyList()
            history[zone.key] = (prior + now)
                .filter { now - it <= HISTORY_KEEP_MS }.takeLast(100)
            // Every exit is recorded above, even inside quiet windows; the alert decision follows.
            if (!settings.geofenceExit) continue
            // Quiet window of this zone: no alert.
            if (zone.isQuietAt(cal)) {
                Log.i(TAG, "left ${zone.name} inside a quiet window — no alert")
                continue
            }
            // Usual time: compared against the exits of this zone recorded before this one.
            val usual = UsualTimes.isUsual(prior, now, tz)
            if (usual) {
                Log.i(TAG, "left ${zone.name} at a usual time — no alert")
                continue
            }
            Log.i(TAG, "left ${zone.name} at an unusual time — raising SOS")
            sosManager.trigger(SosTrigger.AUTO_GEOFENCE_EXIT)
        }
        // Saved once after the loop, including exits that raised no alert.
        prefs.edit().putString(KEY_EXITS, gson.toJson(history)).apply()
    }

    private fun trackMovement(fix: LocationItem) {
        val anchorLat = prefs.getFloat(KEY_ANCHOR_LAT, Float.NaN)
        val anchorLng = prefs.getFloat(KEY_ANCHOR_LNG, Float.NaN)
        // A NaN anchor means none has been stored, so the first fix always counts as moved.
        val moved = anchorLat.isNaN() || Geo.distanceMeters(
            anchorLat.toDouble(), anchorLng.toDouble(), fix.latitude, fix.longitude
        ) > MOVE_M
        if (moved) {
            prefs.edit()
                .putFloat(KEY_ANCHOR_LAT, fix.latitude.toFloat())
                .putFloat(KEY_ANCHOR_LNG, fix.longitude.toFloat())
                .putLong(KEY_ANCHOR_AT, fix.recordedAt)
                .putBoolean(KEY_DARK_FIRED, false) // a new anchor re-arms the dark trigger
                .apply()
        }
    }

    private fun checkPhoneDark(settings: SosSettings, fix: LocationItem?, now: Long) {
        if (!settings.phoneDark || fix == null) return
        if (prefs.getBoolean(KEY_DARK_FIRED, false)) return

        // No interaction seen yet — seed it so the timer has a floor.
        if (lastInteraction == 0L) { noteInteraction(now); return }

        val bm = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        val charging = bm?.isCharging == true
        // With no anchor stored, now is used, so the anchor age is zero.
        val anchorAt = prefs.getLong(KEY_ANCHOR_AT, now)
        val outsideAllZones = !Geo.insideAny(settings.safeZones, fix.latitude, fix.longitude)

        if (PhoneDarkRule.shouldFire(
                now, lastInteraction, anchorAt, charging, outsideAllZones, settings.phoneDarkMinutes
            )
        ) {
            // The flag is set before triggering, so the alert fires once until an interaction or a
            // new anchor clears it.
            prefs.edit().putBoolean(KEY_DARK_FIRED, true).apply()
            Log.i(TAG, "phone dark for ${settings.phoneDarkMinutes} min away from safe zones — raising SOS")
            sosManager.trigger(SosTrigger.AUTO_PHONE_DARK)
        }
    }

    private fun currentSim(): SimFingerprint? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        return when (tm.simState) {
            // Empty fields mean that removing a SIM reads as a change from a present baseline.
            TelephonyManager.SIM_STATE_ABSENT -> SimFingerprint(false, "", "", "")
            TelephonyManager.SIM_STATE_READY -> SimFingerprint(
                present = true,
                operator = tm.simOperator ?: "",
                country = (tm.simCountryIso ?: "").lowercase(Locale.ROOT),
                operatorName = tm.simOperatorName ?: ""
            )
            else -> null // locked/unknown — skip this tick rather than false-fire
        }
    }

    /**
     * Missing or corrupt JSON gives an empty history. A mutable copy is returned because callers
     * write into it.
     */
    private fun loadExits(): MutableMap<String, List<Long>> = try {
        val type = object : TypeToken<Map<String, List<Long>>>() {}.type
        val map: Map<String, List<Long>>? = gson.fromJson(prefs.getString(KEY_EXITS, null), type)
        if (map != null) LinkedHashMap(map) else LinkedHashMap()
    } catch (e: Exception) { LinkedHashMap() }

    private fun loadZoneState(): Map<String, Boolean> = try {
        val type = object : TypeToken<Map<String, Boolean>>() {}.type
        gson.fromJson(prefs.getString(KEY_ZONES, null), type) ?: emptyMap()
    } catch (e: Exception) { emptyMap() }

    companion object {
        private const val TAG = "SelbenexSOSAuto"
        private const val PREFS = "selbenex_sos_monitor"
        private const val KEY_INTERACTION = "last_interaction"
        private const val KEY_ANCHOR_LAT = "anchor_lat"
        private const val KEY_ANCHOR_LNG = "anchor_lng"
        private const val KEY_ANCHOR_AT = "anchor_at"
        private const val KEY_LAST_FIX = "last_fix"
        private const val KEY_ZONES = "zone_state"
        private const val KEY_EXITS = "zone_exits"
        private const val KEY_SIM = "sim_baseline"
        private const val KEY_DARK_FIRED = "dark_fired"
        private const val MOVE_M = 75.0
        private const val HISTORY_KEEP_MS = 15L * 24 * 60 * 60 * 1000 // 15 days
        private const val SETTINGS_REFRESH_MS = 15L * 60 * 1000       // 15 minutes
    }
}
