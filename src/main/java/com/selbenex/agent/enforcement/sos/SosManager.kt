package com.selbenex.agent.enforcement.sos

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.os.VibratorManager
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.SosFixDto
import com.selbenex.agent.data.remote.dto.SosLocationRequestDto
import com.selbenex.agent.data.remote.dto.SosResolveRequestDto
import com.selbenex.agent.data.remote.dto.SosTriggerRequestDto
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.LocationSource
import unnamed.LogHelper
import unnamed.VibrationEffects
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * On-device SOS coordinator. Owns the active session's PERSISTED on-device state, the
 * outbox of pending API calls, the live-update streaming, and the acknowledgment handling.
 *
 * ── Reliability ──────────────────────────────────────────────────────────────
 * WRITE BEFORE ANY NETWORK. A trigger becomes a persisted outbox entry and persisted
 * active-state first; delivery only ever happens by draining that queue (the
 * SosFlushWorker holds retry responsibility). Completed sends are removed;
 * transiently-failed ones are retained and the worker tries again; permanently-refused
 * ones are dropped so they can't block the queue. `commit()` (not `apply()`) is used on
 * the outbox so a crash mid-write can't lose an entry.
 */
class SosManager(
    private val context: Context,
    private val api: SelbenexApi,
    private val sessionManager: SessionManager,
    private val locationTrackingManager: LocationSource,
    private val settingsStore: SosSettingsStore,
    private val gson: Gson = Gson(),
) {
    /**
     * SupervisorJob means one failed child, such as a flush, does not cancel the streaming job or
     * later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Persisted so the active session survives process death.
    private val prefs: SharedPreferences =
        SosSettingsStore.storageContext(context).getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    // Serializes outbox mutation + flush across the worker and foreground triggers.
    private val flushLock = Mutex()

    private val main = Handler(Looper.getMainLooper())
    /**
     * Restores a session persisted before process death at construction.
     */
    private val _state = MutableStateFlow(loadState())
    val state: StateFlow<SosState> = _state.asStateFlow()

    private var streaming: Job? = null

    // Re-trigger guard: the same trigger reported again within DEBOUNCE_MS is ignored.
    private var lastTrigger: SosTrigger? = null
    private var lastTriggerAt: Long = 0L

    // ── trigger -------------------------------------------------------------

    /**
     * Record an SOS. Writes the outbox + state durably FIRST, then confirms by vibration,
     * then delivers best-effort. Debounced for a few seconds on the SAME trigger: a
     * trigger reported more than once must create exactly one SOS, while a different
     * trigger fired inside the window is a real new one and must not be lost.
     */
    fun trigger(kind: SosTrigger) {
        val now = System.currentTimeMillis()
        synchronized(this) {
            // Identity check against the last trigger: only the same trigger within DEBOUNCE_MS is
            // dropped, and a different one always passes. With 5000 ms, the same trigger at t=0
            // and t=4999 makes one SOS, and at t=5000 makes two. The monitor makes check-and-set
            // atomic, so two simultaneous reports cannot both pass.
            if (kind === lastTrigger && now - lastTriggerAt < DEBOUNCE_MS) return
            lastTrigger = kind
            lastTriggerAt = now
        }
        val clientEventId = UUID.randomUUID().toString()
        val (fix, locationStatus) = quickFix()
        val request = SosTriggerRequestDto(
            clientEventId = clientEventId,
            triggerMethod = kind.wire,
            clientRaisedAt = iso(now),
            clientTimezoneOffsetMinutes = (TimeZone.getDefault().getOffset(now) / 60000),
            locationStatus = locationStatus,
            fix = fix,
            emergencyNumber = emergencyNumber(),
        )
        // The outbox entry is committed before any state change, vibration or network call, so a
        // crash after this line still replays the trigger.
        enqueue(Pending(KIND_TRIGGER, trigger = request))

        // Show the active state synchronously.
        if (!_state.value.active) {
            // A trigger during an already active session still queues its own request, but the
            // state keeps the first clientEventId and raisedAtMs.
            setState(
                SosState(
                    active = true,
                    clientEventId = clientEventId,
                    trigger = kind.wire,
                    triggeredAt = now,
                    deliveryState = "queued_offline",
                ),
            )
        }
        // The confirmation is instant.
        vibrateAcknowledgment()
        Log.i(TAG, "SOS raised by ${kind.wire} (event $clientEventId, location $locationStatus)")

        // Delivery happens off the caller's thread, so trigger() returns without waiting on the
        // network.
        scope.launch {
            flush()
            startStreaming()
        }
    }

    // ── drain ---------------------------------------------------------------

    /**
     * Try to deliver every queued call in order, stopping at the first transient failure
     * so order is preserved. Removed on success, retained on transient failure,
     * dropped on a permanent refusal (401/403/422) so it can't wedge the queue.
     */
    suspend fun flush(): Unit = flushLock.withLock {
        val deviceCred = sessionManager.getDeviceSecret()
        if (deviceCred.isNullOrBlank()) {
            // Nothing can be delivered without a device secret. Keep the durable entries
            // and let the worker try again instead of dropping them.
            if (pending().isNotEmpty()) SosFlushWorker.enqueue(context)
            return
        }
        while (true) {
            // The head is re-read on every pass, so entries enqueued while this flush runs are
            // delivered in the same drain.
            val head = pending().firstOrNull() ?: return
            when (send(head)) {
                Outcome.DONE -> removeFirst()
                Outcome.DROP -> removeFirst()
                // Stops at the first transient failure. Later entries wait behind it so a resolve
                // can never overtake its trigger.
                Outcome.RETRY -> {
                    SosFlushWorker.enqueue(context)
                    return
                }
            }
        }
    }

    /**
     * Any exception from the call, such as no network, counts as transient and keeps the entry.
     */
    private suspend fun send(item: Pending): Outcome = try {
        when (item.kind) {
            KIND_TRIGGER -> {
                // An entry without its body can never be sent, so it is dropped rather than
                // blocking the queue.
                val body = item.trigger ?: return Outcome.DROP
                val resp = api.triggerSos(body)
                when {
                    resp.isSuccessful -> {
                        val dto = resp.body()
                        // Re-read the latest state rather than using a hoisted snapshot.
                        val s = _state.value
                        // If the session was cleared or resolved while the request was in flight,
                        // the response does not reactivate it, and the entry is still removed.
                        if (s.active && dto != null && dto.id != null) {
                            // A null count is treated as no guardians notified.
                            val notified = (dto.guardiansNotified ?: 0) > 0
                            // Only toast the FIRST time guardians are reached for this
                            // session.
                            if (notified && !s.guardiansReached) toast()
                            setState(
                                s.copy(
                                    sessionId = s.sessionId ?: dto.id,
                                    // Latch once reached, but accept the fresh read if true.
                                    guardiansReached = s.guardiansReached || notified,
                                    acknowledged = dto.acknowledged == true,
                                    refused = false,
                                    deliveryState =
                                        if (notified) "synced" else "accepted",
                                ),
                            )
                        }
                        Outcome.DONE
                    }
                    resp.code() == 401 || resp.code() == 403 -> {
                        Log.w(TAG, "SOS refused: this device is not trusted (${resp.code()})")
                        if (_state.value.active) {
                            setState(_state.value.copy(deliveryState = "refused", refused = true))
                        }
                        Outcome.DROP
                    }
                    // Rejected payloads are dropped without changing the displayed state.
                    resp.code() == 422 -> Outcome.DROP
                    else -> {
                        // Transient (5xx / offline) — keep retrying.
                        if (_state.value.active &&
                            _state.value.deliveryState != "synced"
                        ) {
                            // A session already marked synced is not downgraded by a later
                            // transient failure.
                            setState(_state.value.copy(deliveryState = "queued_offline"))
                        }
                        Outcome.RETRY
                    }
                }
            }
            KIND_RESOLVE -> {
                val body = item.resolve ?: return Outcome.DROP
                val resp = api.resolveSos(body)
                when {
                    // A 404 means the session is no longer there to close, which is treated as
                    // delivered.
                    resp.isSuccessful || resp.code() == 404 -> Outcome.DONE
                    resp.code() == 401 || resp.code() == 403 || resp.code() == 422 -> Outcome.DROP
                    else -> Outcome.RETRY
                }
            }
            else -> Outcome.DROP
        }
    } catch (e: Exception) {
        LogHelper.warn("SOS send failed, will retry: ", e.message, TAG)
        Outcome.RETRY
    }

    // ── resolve -------------------------------------------------------------

    /** Resolve the active SOS from the phone. Offline-first: the clear is queued. */
    fun resolve(resolution: String = "resolved") {
        val s = _state.value
        if (!s.active) return
        enqueue(
            Pending(
                KIND_RESOLVE,
                resolve = SosResolveRequestDto(
                    sessionId = s.sessionId,
                    clientEventId = if (s.sessionId == null) s.clientEventId else null,
                    outcome = resolution,
                ),
            ),
        )
        // Local state clears at once, before delivery. The queued trigger, if any, still goes
        // first because the outbox is FIFO.
        clearActive("resolved on the phone ($resolution)")
        scope.launch { flush() }
    }

    /**
     * Reconcile local state with the server and resume live-position streaming. Picks up
     * a session closed on the server or a guardian's acknowledgment.
     */
    fun resume() {
        scope.launch {
            // Send anything queued first so the active lookup reflects reality.
            flush()
            val local = _state.value
            try {
                val resp = api.getActiveSos()
                when {
                    resp.code() == 404 -> {
                        // Our local session is gone from the server unless it is only
                        // still queued offline. If there is no trigger waiting to be
                        // delivered, clear the active state rather than streaming into a
                        // closed session.
                        if (local.active && local.sessionId != null) {
                            // A session still waiting in the outbox is expected to be missing on
                            // the server, so it stays active.
                            val stillQueued = pending().any { it.kind == KIND_TRIGGER }
                            if (!stillQueued) clearActive("no longer open on the server")
                        }
                    }
                    resp.isSuccessful -> {
                        val dto = resp.body()
                        // A server session with a different id never replaces the local one. The
                        // live state is read, so a resolve during the lookup stays resolved.
                        val current = _state.value
                        if (dto != null && current.active &&
                            (current.sessionId == null || current.sessionId == dto.id)
                        ) {
                            setState(current.copy(sessionId = dto.id, acknowledged = dto.acknowledged == true))
                        }
                    }
                }
            } catch (e: Exception) {
                LogHelper.warn("Could not reconcile SOS state: ", e.message, TAG)
            }
            // Reads the live state, not `local`, because the 404 branch may have cleared it.
            if (_state.value.active) startStreaming()
        }
    }

    // ── live-update streaming ----------------------------------------------

    @Synchronized
    private fun startStreaming() {
        // Only one streaming loop runs at a time, and later calls are no-ops while it is alive.
        if (streaming?.isActive == true) return
        streaming = scope.launch {
            // The loop ends on its own once the state is cleared.
            while (isActive && _state.value.active) {
                val sessionId = _state.value.sessionId
                if (sessionId != null) {
                    val loc = try {
                        // Only a BOUNDED fresh read here, falling back to the current
                        // location. When no fix is ready either way we stream a heartbeat
                        // (below) rather than waiting.
                        withTimeoutOrNull(4_000L) {
                            locationTrackingManager.freshLocation()
                        } ?: locationTrackingManager.currentLocation()
                    } catch (e: Throwable) { null }
                    if (loc != null) {
                        try {
                            val resp = api.sendSosLocation(
                                SosLocationRequestDto(sessionId, fixOf(loc)),
                            )
                            when {
                                resp.isSuccessful -> {
                                    val dto = resp.body()
                                    if (dto?.acknowledged == true && !_state.value.acknowledged) {
                                        setState(_state.value.copy(acknowledged = true))
                                    }
                                }
                                resp.code() == 409 || resp.code() == 404 ->
                                    clearActive("closed on the server")
                                // An untrusted device stops streaming but leaves the state active.
                                // resume() can start the loop again.
                                resp.code() == 401 || resp.code() == 403 -> break
                            }
                        } catch (_: Exception) {
                            // transient — next tick tries again
                        }
                    } else {
                        // No fix ready: heartbeat the poll so an acknowledgment — and a
                        // server-side close — still lands even with no fix.
                        try {
                            val resp = api.getActiveSos()
                            when {
                                resp.code() == 404 -> clearActive("closed on the server")
                                resp.isSuccessful -> {
                                    val dto = resp.body()
                                    if (dto?.acknowledged == true && !_state.value.acknowledged) {
                                        setState(_state.value.copy(acknowledged = true))
                                    }
                                }
                            }
                        } catch (_: Exception) { /* transient */ }
                    }
                } else {
                    // No server session yet (still queued) — run the flush so the session
                    // gets created.
                    flush()
                }
                // Each tick waits up to 4 s for a fix plus network time, then 5 s. A slow fix
                // therefore gives roughly one update every 9 s or more.
                delay(STREAM_INTERVAL_MS)
            }
        }
    }

    private fun clearActive(reason: String) {
        if (_state.value.active) Log.i(TAG, "SOS ended: $reason")
        // When called from inside the streaming loop, cancellation takes effect at the next
        // suspension point, and the reset state also fails the loop condition.
        streaming?.cancel()
        streaming = null
        setState(SosState())
    }

    // ── realtime push (SOS_ACKNOWLEDGED / SOS_CLOSED) -----------------------

    /** Apply a realtime push frame. */
    fun onPush(values: Map<String, String>) {
        // A frame without session_id, or one arriving before the server id is known, applies to
        // the current session. Ids compare case-insensitively.
        val sessionId = values["session_id"]
        val s = _state.value
        // Ignore events for a different session.
        if (sessionId != null && s.sessionId != null && !sessionId.equals(s.sessionId, ignoreCase = true)) {
            return
        }
        when (values["event"]) {
            "SOS_ACKNOWLEDGED" -> if (s.active) setState(s.copy(acknowledged = true))
            "SOS_CLOSED" -> clearActive("closed by a guardian")
        }
    }

    // ── confirmation --------------------------------------------------------

    /** Haptic confirmation of the trigger. */
    @Suppress("DEPRECATION")
    private fun vibrateAcknowledgment() {
        try {
            // VibratorManager is used on API 31+, and VIBRATOR_SERVICE before that.
            val vibrator: Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)
                    ?.defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
            if (vibrator == null || !vibrator.hasVibrator()) return
            // VibrationEffect needs API 26. Older devices get a plain 200 ms pulse.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffects.confirmation())
            } else {
                vibrator.vibrate(200)
            }
        } catch (e: Exception) {
            // A vibrator fault must never take down the SOS path.
            LogHelper.warn("Could not vibrate for SOS confirmation: ", e.message, TAG)
        }
    }

    /**
     * send() runs on Dispatchers.IO, and a Toast must be shown from the main looper.
     */
    private fun toast(): Boolean = main.post {
        Toast.makeText(context.applicationContext, "Help is on the way", Toast.LENGTH_SHORT).show()
    }

    // ── the direct dialer ---------------------------------------------------

    /**
     * The dialer, PRE-POPULATED but never auto-placed. ACTION_DIAL needs no permission and
     * shows the keypad; the user makes the call.
     */
    fun dialIntent(): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${emergencyNumber()}"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /** Emergency number from the override, the SIM/network country or the locale. */
    fun emergencyNumber(): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Telephony lookups may throw. Failures become null and fall through to the next source.
        val sim = runCatching { tm?.simCountryIso }.getOrNull()
        val network = runCatching { tm?.networkCountryIso }.getOrNull()
        return EmergencyNumber.resolve(
            overrideNumber = settingsStore.current().emergencyNumberOverride,
            simCountryIso = sim,
            networkCountryIso = network,
            localeCountry = Locale.getDefault().country,
        )
    }

    // ── fix capture ---------------------------------------------------------

    private fun quickFix(): Pair<SosFixDto?, String> {
        // A location-access fault must never derail the SOS; it is reported as the
        // location status instead.
        if (!locationTrackingManager.hasPermission()) return null to "permission_denied"
        val loc = try {
            locationTrackingManager.currentLocation()
        } catch (e: Throwable) {
            null
        }
        if (loc != null) return fixOf(loc) to "ok"
        return null to "unavailable"
    }

    /**
     * A location time of 0 means it is unset, so the capture time is used instead. Accuracy is
     * null when the location has none.
     */
    private fun fixOf(loc: Location): SosFixDto = SosFixDto(
        lat = loc.latitude,
        lng = loc.longitude,
        accuracyM = if (loc.hasAccuracy()) loc.accuracy else null,
        recordedAt = iso(if (loc.time > 0) loc.time else System.currentTimeMillis()),
    )

    // ── persistence helpers (commit-backed, serialized) ----------------------

    private fun loadState(): SosState = try {
        // Unreadable saved state falls back to the default rather than failing construction.
        prefs.getString(KEY_STATE, null)?.let { gson.fromJson(it, SosState::class.java) } ?: SosState()
    } catch (e: Exception) {
        SosState()
    }

    private fun setState(s: SosState) {
        // Memory is updated first, so the UI sees the change even if persisting fails.
        _state.value = s
        try {
            prefs.edit().putString(KEY_STATE, gson.toJson(s)).apply()
        } catch (_: Exception) {
            // A prefs hiccup must never wedge the in-memory state the UI renders. The
            // outbox (below) still commits on every mutation, so delivery is unaffected;
            // only lifecycle persistence lags until the next change writes through.
        }
    }

    /**
     * pending, enqueue and removeFirst share this object's monitor with trigger's guard. Each
     * read-modify-write of the outbox is atomic against the others, since enqueue does not take
     * flushLock.
     */
    @Synchronized
    private fun pending(): List<Pending> = try {
        val raw = prefs.getString(KEY_OUTBOX, null)
        val type = object : TypeToken<List<Pending>>() {}.type
        // A missing key makes fromJson return null, which becomes an empty queue. Unreadable JSON
        // also gives an empty queue.
        gson.fromJson<List<Pending>>(raw, type) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    @Synchronized
    private fun enqueue(item: Pending) {
        val list = pending() + item
        // commit() (synchronous, durable) so a crash immediately after the capture
        // still replays it.
        prefs.edit().putString(KEY_OUTBOX, gson.toJson(list)).commit()
    }

    @Synchronized
    private fun removeFirst() {
        // The head is always the item just sent, because enqueue only appends at the tail.
        val list = pending().drop(1)
        prefs.edit().putString(KEY_OUTBOX, gson.toJson(list)).commit()
    }

    /** True when the worker must run to deliver queued SOS calls. */
    fun hasPending(): Boolean = pending().isNotEmpty()

    /** A queued offline call, replayed in order. Exactly one of [trigger] / [resolve] is set. */
    data class Pending(
        val kind: String,
        val trigger: SosTriggerRequestDto? = null,
        val resolve: SosResolveRequestDto? = null,
    )

    enum class Outcome { DONE, DROP, RETRY }

    companion object {
        private const val TAG = "SelbenexSOS"

        private const val DEBOUNCE_MS = 5_000L
        private const val PREFS = "selbenex_sos_state"
        private const val KEY_STATE = "state_json"
        private const val KEY_OUTBOX = "outbox_json"

        private const val KIND_TRIGGER = "trigger"
        private const val KIND_RESOLVE = "resolve"

        private const val STREAM_INTERVAL_MS = 5_000L

        /**
         * A new formatter is made on each call because SimpleDateFormat is not thread-safe. For
         * example, 0 gives "1970-01-01T00:00:00.000Z".
         */
        fun iso(ms: Long): String {
            val f = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            f.timeZone = TimeZone.getTimeZone("UTC")
            return f.format(Date(ms))
        }
    }
}
