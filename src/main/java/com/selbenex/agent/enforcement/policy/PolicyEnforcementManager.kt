/*
 * Keeps the device's active parental policy in a StateFlow and answers, from that policy, whether
 * an app launch or a website should be blocked. At construction the policy is warmed from a
 * device-protected SharedPreferences cache. It is then rebuilt from policyDataStore, and rebuilt
 * again each time a login is reported. sync() later replaces it by fetching signing keys, lock
 * state, grants and the policy from SelbenexApi, verifying them with PolicyVerifier and merging
 * the results. updatePolicy publishes the flow, mirrors the JSON into the device-protected cache
 * and persists to DataStore. resetPolicy turns enforcement off and clears both stores; while
 * isEnforcementActive is false, both checks return null.
 */
package com.selbenex.agent.enforcement.policy

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import android.provider.Telephony
import android.util.Log
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.domain.model.ActivePolicy
import com.selbenex.agent.domain.model.QuietHourWindow
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.enforcement.sos.SosSettingsStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * api, sessionManager and sosSettingsStore may be null. Without api or sessionManager, sync
 * returns Kept("not set up"). With no sessionManager, loadPersistedPolicy finds no session and
 * calls resetPolicy, so the policy warmed from the cache does not last.
 */
class PolicyEnforcementManager(
    internal val context: Context,
    internal val gson: Gson = Gson(),
    private val api: SelbenexApi? = null,
    private val sessionManager: SessionManager? = null,
    private val sosSettingsStore: SosSettingsStore? = null
) {
    /**
     * SupervisorJob keeps one failed child, such as a DataStore edit, from cancelling the other
     * coroutines launched here. Dispatchers.IO carries the DataStore and network work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val policyVerifier = PolicyVerifier(gson)
    /**
     * Built with a 60 000 ms interval and the monotonic elapsedRealtime clock, so changing the
     * wall clock does not make syncWhileInUse due early.
     */
    private val inUseSync = SyncThrottle(60_000L) { SystemClock.elapsedRealtime() }

    /**
     * Device-protected storage can be read before the user first unlocks the device. That is why
     * init reads this cache synchronously. It holds only "is_enforcement_active" and
     * "cached_policy_json", and resetPolicy clears it wholesale.
     */
    internal val dePrefs by lazy {
        context.createDeviceProtectedStorageContext()
            .getSharedPreferences("selbenex_de_policy_cache", Context.MODE_PRIVATE)
    }

    /**
     * This 120-minute policy holds only until the cache or DataStore replaces it. resetPolicy uses
     * a budget of 0 instead, which means no daily limit: checkPackageRestriction tests budget in
     * 1..usedMins, and 0 never falls in that range.
     */
    private val _currentPolicy = MutableStateFlow(
        ActivePolicy(
            dailyBudgetMinutes = 120, // fallback 2 hours default budget
            isPaused = false,
            pauseReason = null,
            quietHours = emptyList(),
            blockedApps = emptyList(),
            alwaysAllowedApps = DEFAULT_ALWAYS_ALLOWED.toList()
        )
    )
    /** Exposes the current synced policy. */
    val currentPolicy: StateFlow<ActivePolicy> = _currentPolicy.asStateFlow()

    /**
     * Volatile because IO coroutines write it while enforcement checks read it on other threads.
     */
    @Volatile
    var isEnforcementActive: Boolean = false
        internal set

    /**
     * The synchronous cache read runs first, then two coroutines that run independently. So the
     * initial load and a login-triggered reload may both run, and whichever finishes last sets the
     * policy.
     */
    init {
        // Cache warmup from device-protected storage
        try {
            // The cached policy is restored only when enforcement was last recorded as active.
            // That way, checks made before the first DataStore read already enforce it.
            if (dePrefs.getBoolean("is_enforcement_active", false)) {
                isEnforcementActive = true
                val json = dePrefs.getString("cached_policy_json", null)
                if (!json.isNullOrBlank()) {
                    // Gson returns null for a literal JSON null, and the default policy is then
                    // kept. Malformed JSON throws and is logged below, with the same result.
                    val policy = gson.fromJson(json, ActivePolicy::class.java)
                    if (policy != null) {
                        _currentPolicy.value = policy
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("PolicyManager", "Error pre-warming from DE cache: ${e.message}")
        }

        // Load policy asynchronously to upgrade from device-encrypted cache
        scope.launch {
            // Replaces the cache-warmed policy with the DataStore copy, or resets everything when
            // no session token or secret is present.
            loadPersistedPolicy()
        }

        // Reload the persisted policy whenever a session is established (not on every session
        // write, which would race sync's own write of the policy it just applied)
        scope.launch {
            // When sessionManager is null, the chain is null and nothing is collected.
            // distinctUntilChanged keeps repeated equal login values from reloading again. Each
            // distinct value is handed to EnforcementStateCollector before any reload.
            sessionManager?.isLoggedIn?.distinctUntilChanged()?.collect { loggedIn ->
                EnforcementStateCollector(this@PolicyEnforcementManager).emit(loggedIn)
                // A false value triggers no reload or reset here.
                if (loggedIn) {
                    loadPersistedPolicy()
                }
            }
        }
    }

    /**
     * Rebuilds the policy from DataStore keys, using a default for each missing key, then
     * publishes it and refreshes the device-protected cache. It sets the flow directly rather than
     * calling updatePolicy, so it never writes back to DataStore what it just read. Any exception
     * leaves the current policy in place.
     */
    private suspend fun loadPersistedPolicy() {
        try {
            // A session is either a parent access token or an enrolled device secret; either one
            // enables enforcement.
            val hasActiveSession = !sessionManager?.getAccessToken().isNullOrBlank() ||
                !sessionManager?.getDeviceSecret().isNullOrBlank()

            // Set before DataStore is read, so even if the later read fails, the flag matches the
            // session state.
            isEnforcementActive = hasActiveSession
            try {
                dePrefs.edit().putBoolean("is_enforcement_active", hasActiveSession).apply()
            } catch (e: Exception) {}

            if (!hasActiveSession) {
                resetPolicy()
                return
            }

            // first() takes a single snapshot rather than observing later changes.
            val prefs = context.policyDataStore.data.first()
            val budget = prefs[KEY_DAILY_BUDGET] ?: 120
            val paused = prefs[KEY_IS_PAUSED] ?: false
            val pauseReason = prefs[KEY_PAUSE_REASON]
            val blockedApps = prefs[KEY_BLOCKED_PACKAGES] ?: emptySet()
            val allowedApps = prefs[KEY_ALLOWED_APPS] ?: emptySet()
            // The defaults apply only when the key is absent; a stored set is used as it is.
            val alwaysAllowed = prefs[KEY_ALWAYS_ALLOWED] ?: DEFAULT_ALWAYS_ALLOWED
            val enforceMode = prefs[KEY_ENFORCEMENT_MODE] ?: "BLOCKLIST"
            val blockedWebs = prefs[KEY_BLOCKED_WEB_DOMAINS] ?: emptySet()
            val allowedWebs = prefs[KEY_ALLOWED_WEB_DOMAINS] ?: emptySet()
            // With the "DENY" default and no allowed domains, checkWebsiteRestriction blocks every
            // host that is not local or a portal probe.
            val webDefault = prefs[KEY_WEB_DEFAULT] ?: "DENY"
            val pendingApprovals = prefs[KEY_PENDING_APPROVAL_APPS] ?: emptySet()

            val quietHoursJson = prefs[KEY_QUIET_HOURS_JSON]
            val quietHours = if (!quietHoursJson.isNullOrBlank()) {
                try {
                    val type = QuietHoursTypeToken().type
                    gson.fromJson<List<com.selbenex.agent.domain.model.QuietHourWindow>>(quietHoursJson, type) ?: emptyList()
                } catch (e: Exception) {
                    Log.e("PolicyManager", "Failed to deserialize quiet_hours_json: ${e.message}")
                    emptyList()
                }
            } else {
                emptyList()
            }

            val budgetsJson = prefs[KEY_PACKAGE_BUDGETS_JSON]
            val packageBudgets = if (!budgetsJson.isNullOrBlank()) {
                try {
                    val type = PackageBudgetsTypeToken().type
                    // Gson parses untyped JSON numbers as Double, so each value is converted to
                    // Int and non-numeric values are dropped. For example, {"com.x":30.0,"y":"a"}
                    // becomes {"com.x":30}.
                    gson.fromJson<Map<String, Any>>(budgetsJson, type)
                        ?.mapNotNull { (key, value) -> (value as? Number)?.toInt()?.let { key to it } }
                        ?.toMap() ?: emptyMap()
                } catch (e: Exception) {
                    Log.e("PolicyManager", "Failed to deserialize package_budgets_json: ${e.message}")
                    emptyMap()
                }
            } else {
                emptyMap()
            }

            val policy = ActivePolicy(
                dailyBudgetMinutes = budget,
                isPaused = paused,
                pauseReason = pauseReason,
                pauseUntil = prefs[KEY_PAUSE_UNTIL],
                quietHours = quietHours,
                blockedApps = blockedApps.toList(),
                allowedApps = allowedApps.toList(),
                alwaysAllowedApps = alwaysAllowed.toList(),
                enforcementMode = enforceMode,
                blockedWebDomains = blockedWebs.toList(),
                allowedWebDomains = allowedWebs.toList(),
                webDefault = webDefault,
                pendingApprovalApps = pendingApprovals.toList(),
                packageBudgets = packageBudgets
            )
            // The device-protected cache is refreshed below with the same policy, keyed by the
            // session flag just computed.
            _currentPolicy.value = policy

            // Cache in Device Protected Storage for fast access
            dePrefs.edit()
                .putBoolean("is_enforcement_active", isEnforcementActive)
                .putString("cached_policy_json", gson.toJson(policy))
                .apply()
        } catch (_: Exception) {
            // A failed load keeps the current policy.
        }
    }

    /** The policy in force now: a pause whose end (pauseUntil, epoch seconds or ms) has passed no longer holds. */
    private fun policyNow(): ActivePolicy {
        // Only the returned copy loses its pause; the stored policy still says paused until a sync
        // or updatePolicy changes it.
        val policy = _currentPolicy.value
        // A missing, non-numeric or small value (at most 1 000 000 000) counts as no end time, and
        // the policy is returned unchanged.
        val until = policy.pauseUntil?.toLongOrNull()?.takeIf { it > 1_000_000_000L } ?: return policy
        // Values below 10^12 are treated as seconds. For example, 1 700 000 000 becomes 1 700 000
        // 000 000 ms, while a 13-digit value is used as milliseconds.
        val untilMs = if (until < 1_000_000_000_000L) until * 1000L else until
        return if (policy.isPaused && untilMs <= System.currentTimeMillis()) policy.copy(isPaused = false) else policy
    }

    /**
     * Uses the default time zone's Calendar, so windows are matched against local wall-clock time.
     */
    private fun getActiveQuietHourWindow(windows: List<QuietHourWindow>): QuietHourWindow? {
        if (windows.isEmpty()) return null
        val cal = Calendar.getInstance()
        // Day index with Monday as 0
        val currentDayOfWeek = ScheduleWindows.INSTANCE.mondayZeroDay(cal.get(Calendar.DAY_OF_WEEK))
        // Minutes since midnight; for example, 21:30 gives 21*60+30 = 1290. The first matching
        // window wins, and its name and times go into the BlockReason.
        val currentMins = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
        return windows.firstOrNull { w -> ScheduleWindows.INSTANCE.isActive(w, currentDayOfWeek, currentMins) }
    }

    /**
     * While paused only lifeline apps are exempt; otherwise the defaults, OS
     * chrome, lifelines, the policy's always-allowed apps and the launcher are
     * never blocked.
     */
    private fun isAlwaysAllowed(pkg: String, policy: ActivePolicy): Boolean {
        if (policy.isPaused) return isPausedLifeline(pkg)
        if (pkg in DEFAULT_ALWAYS_ALLOWED) return true
        if (pkg == "com.android.systemui" || pkg == "android") return true
        if (isPausedLifeline(pkg)) return true
        // This membership test is exact and case-sensitive, unlike the ignoreCase matching in
        // checkPackageRestriction.
        if (pkg in policy.alwaysAllowedApps) return true
        // This check runs last because it queries PackageManager on every call.
        if (isSystemLauncher(pkg)) return true
        return false
    }

    /** True for IPv4 private, loopback and link-local addresses and for IPv6 loopback / link-local. */
    private fun isPrivateOrLocalIp(host: String): Boolean {
        // Only a four-part dotted form is considered as IPv4; "1.2.3" or a hostname with other
        // part counts falls through to the IPv6 checks.
        val octets = host.split('.')
        if (octets.size == 4) {
            val o = octets.map { it.toIntOrNull() }
            if (o.all { it != null && it in 0..255 }) {
                val a = o[0]!!
                val b = o[1]!!
                if (a == 10 || (a == 192 && b == 168) || (a == 172 && b in 16..31) ||
                    a == 127 || (a == 169 && b == 254)) return true
            }
        }
        // Only loopback and fe80 link-local prefixes count on the IPv6 side.
        return host == "::1" || host.startsWith("fe80:") || host.startsWith("[fe80:")
    }

    /** Treats preinstalled launcher-like packages and the resolved HOME app as the system launcher. */
    private fun isSystemLauncher(pkg: String): Boolean {
        // Needs both a launcher-like name and the system flag, so a user-installed app named
        // "launcher" fails this test. It can still pass the HOME check below.
        if ((pkg.contains("launcher", ignoreCase = true) || pkg.contains("quickstep", ignoreCase = true)) &&
            isPreinstalledApp(pkg)) return true
        return try {
            // The fallback compares pkg with whatever activity currently resolves for HOME. A
            // resolution failure counts as not a launcher.
            val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
            val resolve = context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)
            resolve?.activityInfo?.packageName == pkg
        } catch (_: Exception) { false }
    }

    /** True when the package ships with the system image (including updated system apps). */
    private fun isPreinstalledApp(pkg: String): Boolean {
        // getApplicationInfo throws for a package that is not installed; that is caught and
        // reported as not preinstalled.
        return try {
            val info = context.packageManager.getApplicationInfo(pkg, 0)
            (info.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0
        } catch (_: Exception) { false }
    }

    /**
     * Used when the policy itself is not replaced. Only the pause fields take the new lock result,
     * and updatePolicy runs only when one of them differs, so an unchanged state writes nothing to
     * storage.
     */
    private fun keepWithPause(
        paused: Boolean, reason: String?, pauseUntil: String?, why: String
    ): PolicySync {
        val current = _currentPolicy.value
        if (current.isPaused != paused || current.pauseReason != reason || current.pauseUntil != pauseUntil) {
            updatePolicy(
                current.copy(isPaused = paused, pauseReason = reason, pauseUntil = pauseUntil)
            )
        }
        return kept(why)
    }

    private fun kept(why: String) = PolicySync.Kept(_currentPolicy.value, why)

    /** Today's date (yyyy-MM-dd) in the local time zone and in UTC. */
    private fun today(): Set<String> {
        // A new SimpleDateFormat is built per call because that class is not thread-safe.
        fun on(zone: TimeZone): String {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            format.timeZone = zone
            return format.format(Date())
        }
        // Both dates go to policyVerifier.grants. Near midnight they differ: at 23:30 local time
        // in UTC-5, UTC is already 04:30 on the next day.
        return setOf(on(TimeZone.getDefault()), on(TimeZone.getTimeZone("UTC")))
    }

    /**
     * Checks if a package is restricted right now, using the current local clock and the active policy.
     *
     * @param packageName The package name of the application being launched.
     * @param usedMins Minutes of screen time already consumed today.
     * @param limitMins Minutes this package has already been used today.
     */
    fun checkPackageRestriction(packageName: String, usedMins: Int = 0, limitMins: Int = 0): BlockReason? {
        // The checks run in a fixed order: inactive, exempt, paused, quiet hours, daily budget,
        // then per-app budget and mode. The first one that applies decides.
        if (!isEnforcementActive) return null

        // policyNow lifts an expired pause, so a pause whose end has passed stops blocking even
        // before the next sync.
        val policy = policyNow()
        if (isAlwaysAllowed(packageName, policy)) return null

        if (policy.isPaused) {
            return BlockReason.DevicePaused(policy.pauseReason ?: "")
        }

        // Calculate active quiet-hour window
        val activeSchedule = getActiveQuietHourWindow(policy.quietHours)
        if (activeSchedule != null) {
            return BlockReason.BedtimeActive(activeSchedule.name, activeSchedule.start, activeSchedule.end)
        }

        // Budget 120 with usedMins 120 blocks; usedMins 119 does not. A budget of 0 gives the
        // empty range 1..usedMins, so no limit applies.
        if (policy.dailyBudgetMinutes in 1..usedMins) return BlockReason.DailyLimitReached

        // Both the bare package name and an "app:"-prefixed key are looked up; sync stores them
        // without the prefix.
        val appBudget = policy.packageBudgets[packageName] ?: policy.packageBudgets["app:$packageName"]
        // This local is named context and shadows the Android Context for the rest of the method.
        // It holds the per-app budget block: budget 30 with limitMins 30 gives AppRestricted,
        // while limitMins 29 gives null.
        val context =
            if (appBudget != null && appBudget in 1..limitMins) BlockReason.AppRestricted(packageName)
            else null

        // Any mode other than ALLOWLIST, in any letter case, is handled as a block list.
        if (!policy.enforcementMode.equals("ALLOWLIST", ignoreCase = true)) {
            return when {
                context != null -> context
                // The per-app budget block comes first, then the block list, then apps awaiting
                // approval.
                policy.blockedApps.any { it.equals(packageName, ignoreCase = true) } -> BlockReason.AppRestricted(packageName)
                policy.pendingApprovalApps.isNotEmpty() && policy.pendingApprovalApps.any { it.equals(packageName, ignoreCase = true) } -> BlockReason.AppRestricted(packageName)
                else -> null
            }
        }

        // In allowlist mode, an app must be named in alwaysAllowedApps or allowedApps, compared
        // without regard to case.
        val allowed = policy.alwaysAllowedApps.any { it.equals(packageName, ignoreCase = true) } ||
                      policy.allowedApps.any { it.equals(packageName, ignoreCase = true) }

        val explicitlyBlocked = policy.blockedApps.any { it.equals(packageName, ignoreCase = true) } ||
                                policy.pendingApprovalApps.any { it.equals(packageName, ignoreCase = true) }

        return when {
            // A block or pending entry overrides being listed. If allowedApps and blockedApps both
            // hold "com.a", it is blocked.
            !allowed || explicitlyBlocked -> BlockReason.AppRestricted(packageName)
            context != null -> context
            else -> null
        }
    }

    /**
     * Returns the domain to report as blocked, or null to allow. It reads the stored policy
     * directly, so pause and quiet hours play no part here.
     */
    fun checkWebsiteRestriction(url: String): String? {
        if (!isEnforcementActive) return null
        val policy = _currentPolicy.value

        val domainRaw = normalizeHost(url)
        if (domainRaw.isBlank()) return null
        if (isCaptivePortalOrLocalHost(domainRaw)) return null

        if (policy.webDefault.equals("DENY", ignoreCase = true)) {
            // In DENY mode with an empty allow list, every host that passed the two checks above
            // is blocked.
            if (policy.allowedWebDomains.isEmpty()) return domainRaw
            val isAllowed = policy.allowedWebDomains.any { allowedDomainRaw ->
                val allowedDomain = normalizeHost(allowedDomainRaw)
                // Matching is on whole labels. Allowing "example.com" admits "m.example.com" but
                // not "badexample.com", because the suffix must start with a dot.
                allowedDomain.isNotBlank() && (domainRaw == allowedDomain || domainRaw.endsWith(".$allowedDomain"))
            }
            return if (isAllowed) null else domainRaw
        } else {
            // Any webDefault other than DENY allows by default and consults only the block list.
            for (blockedDomainRaw in policy.blockedWebDomains) {
                val blockedDomain = normalizeHost(blockedDomainRaw)
                if (blockedDomain.isBlank()) continue
                if (domainRaw == blockedDomain || domainRaw.endsWith(".$blockedDomain")) {
                    // The normalized blocked entry is returned, not the visited host. Visiting
                    // "a.b.example.com" against "example.com" reports "example.com".
                    return blockedDomain
                }
            }
            return null
        }
    }

    /**
     * Tries the telecom default first, then whatever resolves ACTION_DIAL. Each step's failure
     * just moves on, ending in null.
     */
    fun getDefaultDialerPackage(): String? {
        try {
            val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as? android.telecom.TelecomManager
            val pkg = telecomManager?.defaultDialerPackage
            if (pkg != null && pkg.isNotBlank()) return pkg
        } catch (e: Exception) {
            // Ignore
        }
        
        try {
            val intent = android.content.Intent(android.content.Intent.ACTION_DIAL)
            val resolve = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            val pkg = resolve?.activityInfo?.packageName
            // "android" is the package of the system chooser, which resolveActivity returns when
            // no single default handler exists.
            if (pkg != null && pkg.isNotBlank() && pkg != "android") {
                return pkg
            }
        } catch (e: Exception) {
            // Ignore
        }
        return null
    }

    /**
     * Same two-step lookup as the dialer: the Telephony default SMS app, then the resolved
     * messaging-category activity.
     */
    fun getDefaultSmsPackage(): String? {
        try {
            val pkg = Telephony.Sms.getDefaultSmsPackage(context)
            if (pkg != null && pkg.isNotBlank()) return pkg
        } catch (e: Exception) {
            // Ignore
        }
        
        try {
            val intent = android.content.Intent(android.content.Intent.ACTION_MAIN).apply {
                addCategory(android.content.Intent.CATEGORY_APP_MESSAGING)
            }
            val resolve = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            val pkg = resolve?.activityInfo?.packageName
            if (pkg != null && pkg.isNotBlank() && pkg != "android") {
                return pkg
            }
        } catch (e: Exception) {
            // Ignore
        }
        return null
    }

    /**
     * The host is lowercased again for callers that pass it without normalizeHost. Probe hosts
     * must match exactly, so subdomains of them are not exempt.
     */
    fun isCaptivePortalOrLocalHost(host: String): Boolean {
        val h = host.lowercase()
        return h in CAPTIVE_PORTAL_PROBE_HOSTS ||
            h == "localhost" ||
            h.endsWith(".local") ||
            isPrivateOrLocalIp(h)
    }

    /**
     * Runs on every isAlwaysAllowed call and queries the telecom, SMS and package services each
     * time.
     */
    fun isPausedLifeline(packageName: String): Boolean {
        // Compares with the running package name, so the agent is exempt whatever its installed
        // application ID is.
        if (packageName == context.packageName) return true
        if (packageName in DEFAULT_ALWAYS_ALLOWED) return true
        if (packageName == "com.android.systemui" || packageName == "android") return true
        
        val dialer = getDefaultDialerPackage()
        // The dialer and SMS defaults are compared without regard to case, unlike the set lookups
        // above.
        if (dialer != null && packageName.equals(dialer, ignoreCase = true)) return true
        
        val sms = getDefaultSmsPackage()
        if (sms != null && packageName.equals(sms, ignoreCase = true)) return true
        
        return false
    }

    fun normalizeHost(url: String): String {
        var clean = url.trim().lowercase()
        if (clean.isBlank()) return ""
        
        // Strip protocol
        if (clean.startsWith("http://")) clean = clean.substring(7)
        else if (clean.startsWith("https://")) clean = clean.substring(8)
        else if (clean.contains("://")) clean = clean.substringAfter("://")
        
        // Strip path, query, and port
        val slash = clean.indexOf('/')
        // The path is cut before the query and fragment are searched.
        if (slash != -1) clean = clean.substring(0, slash)
        
        val question = clean.indexOfAny(charArrayOf('?', '#'))
        // Catches a query or fragment with no path, e.g. "example.com?x=1" or "example.com#top".
        if (question != -1) clean = clean.substring(0, question)

        // Strip user info, e.g. "user:pass@example.com"
        clean = clean.substringAfterLast('@')
        
        // User info was removed first, so the colon in "user:pass@" is not taken for a port
        // separator.
        val colon = clean.indexOf(':')
        if (colon != -1) clean = clean.substring(0, colon)
        
        // Remove trailing dot
        clean = clean.trimEnd('.')
        
        // Strip "www." prefix
        if (clean.startsWith("www.")) clean = clean.substring(4)
        
        return clean
    }

    /** Quarantines a newly detected app by adding it to the blocked and pending-approval lists. */
    fun quarantineNewApp(pkg: String) {
        // distinct() makes repeated quarantines of the same name add nothing new. A later sync
        // keeps these entries, through currentPending, unless the server's policy allows the app.
        val policy = _currentPolicy.value
        updatePolicy(
            policy.copy(
                blockedApps = (policy.blockedApps + pkg).distinct(),
                pendingApprovalApps = (policy.pendingApprovalApps + pkg).distinct()
            )
        )
    }

    /** Removes an app from the quarantine or blocked list after explicit user approval. */
    fun removeAppFromQuarantine(pkg: String) {
        // Removal ignores case. If the server still lists the app as denied or pending, the next
        // sync puts it back.
        val policy = _currentPolicy.value
        val newBlocked = policy.blockedApps.filter { !it.equals(pkg, ignoreCase = true) }
        val newPending = policy.pendingApprovalApps.filter { !it.equals(pkg, ignoreCase = true) }
        updatePolicy(
            policy.copy(
                blockedApps = newBlocked,
                pendingApprovalApps = newPending
            )
        )
    }

    /** Resets the enforcement state and clears the cached policy/flags. */
    fun resetPolicy() {
        // Cleared first, so every check returns null at once, even while the stores are still
        // being wiped.
        isEnforcementActive = false
        
        // 1. Clear Device Protected (DE) Plaintext Cache immediately
        try {
            // apply() queues the disk write, but the in-memory prefs are empty as soon as this
            // returns.
            dePrefs.edit().clear().apply()
        } catch (e: Exception) {}
        
        // 2. Clear local custom state
        _currentPolicy.value = ActivePolicy(
            dailyBudgetMinutes = 0,
            isPaused = false,
            pauseReason = null,
            quietHours = emptyList(),
            blockedApps = emptyList(),
            alwaysAllowedApps = DEFAULT_ALWAYS_ALLOWED.toList()
        )
        
        // The DataStore wipe runs asynchronously. A loadPersistedPolicy that reads before it
        // finishes could still see old values.
        scope.launch {
            try {
                // Clearing all enforcement preferences from DataStore
                context.policyDataStore.edit { it.resetPolicyEdit() }
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    /**
     * Outcome of a policy sync.
     *
     * Applied = a policy was fetched and applied just now.
     * Kept = the current policy stays in force; [Kept.reason] says why.
     * Revoked = the server answered 401/403: enforcement was reset and the
     * session and device admin are being cleared.
     */
    sealed class PolicySync {
        /**
         * Every outcome carries the policy in force once sync finishes; syncPolicyAndLockState
         * returns it.
         */
        abstract val policy: ActivePolicy
        data class Applied(override val policy: ActivePolicy) : PolicySync()
        data class Kept(override val policy: ActivePolicy, val reason: String) : PolicySync()
        data class Revoked(override val policy: ActivePolicy) : PolicySync()
    }

    /** Fetches and applies the active policy governing this device. */
    suspend fun sync(): PolicySync {
        // Both early returns keep the current policy without touching the network.
        val api = api ?: return kept("not set up")
        val sm = sessionManager ?: return kept("not set up")

        val deviceSecret = sm.getDeviceSecret()
        val accessToken = sm.getAccessToken()
        if (deviceSecret.isNullOrBlank() && accessToken.isNullOrBlank()) return kept("not enrolled")

        val tenantId = sm.getTenantId()
        val childId = sm.getChildId()
        try {
            // Enrolled devices fetch the org signing public keys and pin
            // them, so device-bound policies verify.
            if (!deviceSecret.isNullOrBlank()) {
                // Keys are refreshed only for enrolled devices. A failed fetch is ignored, and
                // verification then uses whatever keys were pinned before.
                try {
                    api.getDeviceSigningKeys().body()?.publicKeys?.let { sm.pinPolicySigningKeys(it) }
                } catch (_: Exception) {
                }
            }
            val parentPublicKeys = sm.getPolicySigningKeys()

            // When both credentials exist, the access token wins and the parent-facing endpoint is
            // used.
            val response = if (!accessToken.isNullOrBlank()) api.getActivePolicy() else api.getDevicePolicy()

            // Revoked returns the freshly reset policy, with a budget of 0 and no pause. Clearing
            // the session and deactivating the admin run afterward on the scope.
            if (response.code() == 401 || response.code() == 403) {
                resetPolicy()
                scope.launch {
                    try {
                        sessionManager?.clearSession()
                        val adminManager = DeviceAdminManager(context)
                        adminManager.deactivateAdmin()
                    } catch (e: Exception) {
                        Log.e("PolicyManager", "Failed to clear session/admin on 401/403: ${e.message}")
                    }
                }
                return PolicySync.Revoked(_currentPolicy.value)
            }

            // Device-authenticated sessions read the signed lock state; a
            // failed fetch or verification keeps the current pause state.
            val lockVerified = if (accessToken.isNullOrBlank() && !tenantId.isNullOrBlank() && !childId.isNullOrBlank()) {
                val lockDto = try {
                    api.getDeviceLock().takeIf { it.isSuccessful }?.body()
                } catch (_: Exception) {
                    null
                }
                if (lockDto != null) policyVerifier.lock(lockDto, tenantId, childId, parentPublicKeys) else null
            } else {
                null
            }
            if (lockVerified is Verified.Refused) {
                Log.w("PolicyManager", "Pause not applied: ${lockVerified.reason}")
            }
            val lockState = if (lockVerified is Verified.Accepted) lockVerified.value else null
            // Only an explicit true pauses; a null locked value means not paused.
            val paused = if (lockState != null) lockState.locked == true else _currentPolicy.value.isPaused
            val pauseReason = if (lockState != null) lockState.reason else _currentPolicy.value.pauseReason
            val pauseUntil = if (lockState != null) {
                // An until of zero, a negative value or null gives no end time. The number is
                // stored as a string, and policyNow later reads it as seconds or milliseconds.
                lockState.until?.takeIf { it > 0L }?.toString()
            } else {
                _currentPolicy.value.pauseUntil
            }

            // Extra minutes granted for today
            var grantedMinutes = 0
            // Grants are fetched before the policy response is examined.
            try {
                // Child grants are requested only with both an access token and a child ID;
                // otherwise the device grants endpoint is used.
                val grantsResponse = if (!accessToken.isNullOrBlank() && !childId.isNullOrBlank()) {
                    api.getPolicyGrants(childId)
                } else {
                    api.getDeviceGrants()
                }
                val grants = grantsResponse.takeIf { it.isSuccessful }?.body()
                // Grants are applied only when tenant and child IDs exist to verify them against.
                if (grants != null && !tenantId.isNullOrBlank() && !childId.isNullOrBlank()) {
                    when (val verified = policyVerifier.grants(grants, tenantId, childId, parentPublicKeys, today())) {
                        is Verified.Accepted -> {
                            val minutes = verified.value
                            // A "screen" entry is preferred, then "all", otherwise the sum of all
                            // values. For example, {"com.x":10,"com.y":15} gives 25. Any failure
                            // leaves 0 extra minutes.
                            grantedMinutes = minutes["screen"] ?: minutes["all"] ?: minutes.values.sum()
                        }
                        is Verified.Refused -> Log.w("PolicyManager", "Grants not applied: ${verified.reason}")
                    }
                }
            } catch (e: Exception) {
                Log.w("PolicyManager", "Could not query daily grants: ${e.message}")
            }

            if (response.isSuccessful && response.body() != null) {
                // Without enrolment IDs the fetched policy cannot be verified. Only the
                // lock-derived pause fields are updated.
                if (tenantId.isNullOrBlank() || childId.isNullOrBlank()) {
                    return keepWithPause(
                        paused, pauseReason, pauseUntil,
                        "this device has no enrolment to verify the policy against"
                    )
                }
                val body = response.body()!!
                val verified = policyVerifier.policy(
                    body, tenantId, childId, parentPublicKeys,
                    sm.getAppliedPolicyVersion()
                )
                val verifiedPolicy = when (verified) {
                    is Verified.Refused -> {
                        Log.w("PolicyManager", "Policy not applied: ${verified.reason}")
                        return keepWithPause(paused, pauseReason, pauseUntil, verified.reason)
                    }
                    is Verified.Accepted -> verified.value
                }
                val compiled = verifiedPolicy.compiled

                // Populate the emergency floor. It rides inside the verified
                // policy, so a forged copy could not have survived [policyVerifier].
                sosSettingsStore?.update(compiled?.sos)

                val screenBudget = compiled?.budgets?.get("screen") ?: 0
                // Grants extend only a positive screen budget. Screen 90 with 30 granted gives
                // 120; screen 0 with 30 granted stays 0, which means no limit.
                val dailyBudget = if (screenBudget > 0) screenBudget + grantedMinutes else 0
                // The agent's defaults are always included. The compiled alwaysAllowed list is
                // used when non-empty, otherwise alwaysAllowedApps.
                val alwaysAllowed = (DEFAULT_ALWAYS_ALLOWED + (compiled?.alwaysAllowed?.takeIf { it.isNotEmpty() }
                    ?: compiled?.alwaysAllowedApps ?: emptyList())).distinct()
                val blockedBase = ((compiled?.apps?.deny ?: emptyList()) + (compiled?.blockedApps ?: emptyList())).distinct()

                // Schedule windows default to every day; quiet hours to none.
                val windows = ArrayList<QuietHourWindow>()
                compiled?.windows?.forEach { w ->
                    val days = w.days?.map { it.toInt() } ?: listOf(0, 1, 2, 3, 4, 5, 6)
                    windows.add(QuietHourWindow(w.name ?: "Quiet Hours", w.from ?: "21:00", w.to ?: "07:00", days))
                }
                compiled?.quietHours?.forEach { q ->
                    val days = q.days?.map { it.toInt() } ?: emptyList()
                    windows.add(QuietHourWindow(q.name ?: "Quiet Hours", q.start ?: "21:00", q.end ?: "07:00", days))
                }

                val enforcementMode = compiled?.enforcementMode ?: "BLOCKLIST"
                val blockedWebDomains = compiled?.blockedWebDomains ?: emptyList()
                val allowedWebDomains = compiled?.allowedWebDomains ?: emptyList()
                val webDefault = compiled?.webDefault ?: "DENY"
                val serverPending = compiled?.pendingApprovalApps ?: emptyList()
                // Apps quarantined on this device survive the sync alongside the server's own
                // pending list.
                val currentPending = _currentPolicy.value.pendingApprovalApps
                val allowedAll = ((compiled?.apps?.allow ?: emptyList()) + alwaysAllowed).distinct()

                // Anything the policy allows leaves quarantine and the block list.
                val pending = (serverPending + currentPending).distinct()
                    .filter { p -> allowedAll.none { it.equals(p, ignoreCase = true) } }
                val blocked = (blockedBase + pending).distinct()
                    .filter { b -> allowedAll.none { it.equals(b, ignoreCase = true) } }

                // Entries for "screen" and "all", and non-positive values, are skipped, and the
                // "app:" prefix is removed. {"screen":90,"app:com.x":30,"com.y":0} becomes
                // {"com.x":30}; if both "app:com.x" and "com.x" appear, the later one wins.
                val packageBudgets = LinkedHashMap<String, Int>()
                compiled?.budgets?.forEach { (key, minutes) ->
                    if (key != "screen" && key != "all" && minutes > 0) {
                        packageBudgets[if (key.startsWith("app:")) key.substring(4) else key] = minutes
                    }
                }

                val updatedPolicy = ActivePolicy(
                    dailyBudgetMinutes = dailyBudget,
                    isPaused = paused,
                    pauseReason = pauseReason,
                    pauseUntil = pauseUntil,
                    quietHours = windows.distinctBy { it.name + it.start + it.end + it.days },
                    blockedApps = blocked,
                    allowedApps = compiled?.apps?.allow ?: emptyList(),
                    alwaysAllowedApps = alwaysAllowed,
                    enforcementMode = enforcementMode,
                    blockedWebDomains = blockedWebDomains,
                    allowedWebDomains = allowedWebDomains,
                    webDefault = webDefault,
                    pendingApprovalApps = pending,
                    packageBudgets = packageBudgets
                )

                // The policy is published before its version is saved, so a failure in between
                // leaves the old version recorded.
                updatePolicy(updatedPolicy)
                sm.saveAppliedPolicyVersion(verifiedPolicy.version)

                return PolicySync.Applied(updatedPolicy)
            }

            // The server has no policy and none was ever applied: run on the defaults.
            if (response.code() == 404 && sm.getAppliedPolicyVersion() == null) {
                // The SOS settings are cleared along with the policy.
                sosSettingsStore?.update(null)
                val defaultPolicy = ActivePolicy(
                    dailyBudgetMinutes = 0,
                    isPaused = paused,
                    pauseReason = pauseReason,
                    pauseUntil = pauseUntil,
                    quietHours = emptyList(),
                    blockedApps = emptyList(),
                    alwaysAllowedApps = DEFAULT_ALWAYS_ALLOWED.toList()
                )
                updatePolicy(defaultPolicy)
                return PolicySync.Applied(defaultPolicy)
            }

            // Any other status, including a failed non-404 response, keeps the policy and updates
            // only the pause fields.
            return keepWithPause(
                paused = paused,
                reason = pauseReason,
                pauseUntil = pauseUntil,
                why = "no policy to apply (HTTP ${response.code()})"
            )
        } catch (e: Exception) {
            // An exception anywhere above, including during the apply step, keeps whatever policy
            // is in force at that moment.
            Log.e("PolicyManager", "Failed to sync policy with backend: ${e.message}")
            return kept("the server could not be reached")
        }
    }

    /** Fetches and applies the device's current policy snapshot. */
    suspend fun syncPolicyAndLockState(): ActivePolicy = sync().policy

    /** Starts a background sync while the device is in use, at most once a minute. */
    fun syncWhileInUse() {
        // The throttle is checked on the caller's thread; the outcome of the sync is visible only
        // through currentPolicy.
        if (!inUseSync.due()) return
        scope.launch { syncPolicyAndLockState() }
    }

    /** Updates the active policy in memory and persists it. */
    fun updatePolicy(policy: ActivePolicy) {
        // The flow is set first so checks see the new policy at once. isEnforcementActive is
        // recorded as it is and not changed here.
        _currentPolicy.value = policy
        
        // Persist to DE Plaintext Fallback cache
        try {
            dePrefs.edit()
                .putBoolean("is_enforcement_active", isEnforcementActive)
                .putString("cached_policy_json", gson.toJson(policy))
                .apply()
        } catch (e: Exception) {
            // Ignore
        }

        // Save to persistent DataStore
        scope.launch {
            // The DataStore write happens later on the IO scope, so loadPersistedPolicy may
            // briefly read the previous values.
            context.policyDataStore.edit { it.updatePolicyEdit(policy, this@PolicyEnforcementManager) }
        }
    }

    companion object {
        /** dePrefs as SwitchInvoker case 3 reads it. */
        @JvmStatic fun deviceProtectedPrefs(manager: PolicyEnforcementManager) = manager.dePrefs

        // DataStore keys
        internal val KEY_DAILY_BUDGET = intPreferencesKey("daily_budget_minutes")
        internal val KEY_IS_PAUSED = booleanPreferencesKey("is_paused")
        internal val KEY_PAUSE_REASON = stringPreferencesKey("pause_reason")
        internal val KEY_PAUSE_UNTIL = stringPreferencesKey("pause_until")
        /**
         * String-set keys keep neither order nor duplicates, so lists reloaded in
         * loadPersistedPolicy come back in set order.
         */
        internal val KEY_BLOCKED_PACKAGES = stringSetPreferencesKey("blocked_packages")
        internal val KEY_ALLOWED_APPS = stringSetPreferencesKey("allowed_apps")
        internal val KEY_ALWAYS_ALLOWED = stringSetPreferencesKey("always_allowed_packages")
        /**
         * Stored as JSON text and parsed with type tokens in loadPersistedPolicy; unreadable JSON
         * loads as no quiet hours.
         */
        internal val KEY_QUIET_HOURS_JSON = stringPreferencesKey("quiet_hours_json")
        internal val KEY_ENFORCEMENT_MODE = stringPreferencesKey("enforcement_mode")
        internal val KEY_BLOCKED_WEB_DOMAINS = stringSetPreferencesKey("blocked_web_domains")
        internal val KEY_ALLOWED_WEB_DOMAINS = stringSetPreferencesKey("allowed_web_domains")
        internal val KEY_WEB_DEFAULT = stringPreferencesKey("web_default")
        internal val KEY_PENDING_APPROVAL_APPS = stringSetPreferencesKey("pending_approval_apps")
        /**
         * Stored as JSON text; on load, non-numeric values are dropped and numbers are truncated
         * to Int.
         */
        internal val KEY_PACKAGE_BUDGETS_JSON = stringPreferencesKey("package_budgets_json")

        // Apps that are ALWAYS allowed to prevent lock-out/breaking core device functionality
        val DEFAULT_ALWAYS_ALLOWED = setOf(
            "com.selbenex.agent",      // This agent
            "com.android.dialer",   // Phone dialer
            "com.google.android.dialer",
            "com.samsung.android.dialer",
            "com.android.phone",
            "com.android.server.telecom",
            "com.android.emergency",
            "com.google.android.apps.safetyhub", // Personal Safety / Emergency SOS
            "com.android.captiveportallogin",
            "com.google.android.captiveportallogin"
        )

        /**
         * Connectivity-check hosts used for captive-portal detection; never
         * blocked so Wi-Fi sign-in keeps working.
         */
        val CAPTIVE_PORTAL_PROBE_HOSTS = setOf(
            "connectivitycheck.gstatic.com",
            "clients3.google.com",
            "connectivitycheck.android.com",
            "captive.apple.com",
            "msftconnecttest.com",
            "detectportal.firefox.com"
        )
    }
}
