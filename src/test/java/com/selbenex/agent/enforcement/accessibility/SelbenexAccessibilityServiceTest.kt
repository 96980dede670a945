/*
 * Drives the accessibility service with synthetic window, content and key events and checks how
 * enforcement answers them. The tests cover which blocked screen it opens and with what extras,
 * when it opens nothing, how it turns away tampering in settings, and when volume-key presses
 * raise an SOS. setUp registers the enforcement, SOS and screen-time singletons with
 * DeviceTestKoin, pairs with the local backend and publishes a policy. It then waits for
 * enforcement to come on, syncs, and only after that creates the service. Usage is faked through
 * the shadow usage-stats manager.
 */
package com.selbenex.agent.enforcement.accessibility

import android.accessibilityservice.AccessibilityService
import android.app.Application
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.google.gson.Gson
import com.selbenex.agent.DeviceTestKoin
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import com.selbenex.agent.enforcement.sos.AutoTriggerMonitor
import com.selbenex.agent.enforcement.sos.SosManager
import com.selbenex.agent.enforcement.sos.SosSettingsStore
import com.selbenex.agent.enforcement.sos.SosTrigger
import com.selbenex.agent.presentation.blocked.BlockedActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.ScreenTimeService
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SelbenexAccessibilityServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Saved so tearDown can restore the zone that setUp replaces.
     */
    private val zone = TimeZone.getDefault()
    private lateinit var backend: BackendStandIn
    private lateinit var manager: PolicyEnforcementManager
    private lateinit var service: SelbenexAccessibilityService

    @Before
    fun setUp() {
        // local noon, so today's usage can reach back an hour and more
        val now = System.currentTimeMillis()
        // now % 86_400_000 is the UTC time of day, so this offset puts local time at 12:00. At
        // 15:00 UTC it is 43_200_000 − 54_000_000 = −10_800_000, three hours behind.
        TimeZone.setDefault(SimpleTimeZone((12 * 3_600_000 - now % 86_400_000).toInt(), "noon"))
        backend = DeviceTestKoin.backend()
        // Each get() in these definitions is resolved from this module or from what
        // DeviceTestKoin.start registers.
        val koin = DeviceTestKoin.start(app, backend, module {
            single { Gson() }
            single { SosSettingsStore(app, get()) }
            single { PolicyEnforcementManager(app, get(), get(), get(), get()) }
            single { ScreenTimeService() }
            single { SosManager(app, get(), get(), get(), get(), get()) }
            single { AutoTriggerMonitor(app, get(), get(), get(), get(), get(), get()) }
        })
        DeviceTestKoin.pair(koin)
        // The policy blocks com.game, sets a screen budget of 60 and allows the web by default
        // except casino.example, and the tests below rely on each of these.
        backend.setPolicy("""{"blocked_apps":["com.game"],"budgets":{"screen":60},"web_default":"ALLOW","blocked_web_domains":["casino.example"]}""")
        manager = koin.get()
        // the start-up load of the stored session turns enforcement on
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for at most five seconds; if enforcement never comes on, the loop
        // simply ends and setUp goes on.
        while (!manager.isEnforcementActive && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // and its reload of the stored policy, which runs in the background, ends before the sync
        Thread.sleep(1000)
        // The sync pulls the policy set above into the manager that the service consults.
        runBlocking { manager.sync() }
        // The service is created only after the sync, so its first event already meets the new
        // policy.
        service = Robolectric.setupService(SelbenexAccessibilityService::class.java)
    }

    @After
    fun tearDown() {
        // The service is destroyed while Koin still runs; then Koin is stopped, the server stopped
        // and the time zone restored.
        service.onDestroy()
        stopKoin()
        backend.stop()
        TimeZone.setDefault(zone)
    }

    /**
     * Builds a window-state event for the package, with the given strings as the window text that
     * the tamper check reads.
     */
    private fun windowOf(pkg: String, vararg text: String) = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
        packageName = pkg
        text.forEach { this.text.add(it) }
    }

    /**
     * Records one resume/pause pair, so the package counts as in front from the first time to the
     * second.
     */
    private fun used(pkg: String, from: Long, to: Long) {
        val usage = shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager)
        usage.addEvent(pkg, from, UsageEvents.Event.ACTIVITY_RESUMED)
        usage.addEvent(pkg, to, UsageEvents.Event.ACTIVITY_PAUSED)
    }

    @Test
    fun aBlockedAppOpensTheBlockedScreenWithItsReason() {
        // com.game is in blocked_apps and no usage is recorded, so the reason is RESTRICTED rather
        // than a limit.
        service.onAccessibilityEvent(windowOf("com.game"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(BlockedActivity::class.java.name, started.component?.className)
        assertEquals("com.game", started.getStringExtra(BlockedActivity.EXTRA_PACKAGE))
        assertEquals("RESTRICTED", started.getStringExtra(BlockedActivity.EXTRA_REASON))
    }

    @Test
    fun anAllowedAppOpensNothing() {
        // A package outside blocked_apps, with no usage recorded, starts no activity.
        service.onAccessibilityEvent(windowOf("com.school.books"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aBlockedSiteInTheBrowsersAddressBarOpensTheBlockedScreenWithItsDomain() {
        // The address is read from a node whose view id is Chrome's address bar, set as a child of
        // the active window's root.
        val bar = AccessibilityNodeInfo.obtain().apply {
            viewIdResourceName = "com.android.chrome:id/url_bar"
            text = "https://m.casino.example/play"
        }
        shadowOf(service).setRootInActiveWindow(AccessibilityNodeInfo.obtain().also { shadowOf(it).addChild(bar) })
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED).apply { packageName = "com.android.chrome" })
        val started = shadowOf(app).nextStartedActivity
        assertEquals("WEBSITE_RESTRICTED", started.getStringExtra(BlockedActivity.EXTRA_REASON))
        // The subdomain m.casino.example still matches the blocked casino.example, and the matched
        // domain is sent in the schedule-name extra.
        assertEquals("casino.example", started.getStringExtra(BlockedActivity.EXTRA_SCHEDULE_NAME))
        // a sign-in before the host or a fragment right after it hides nothing
        assertEquals("casino.example", manager.checkWebsiteRestriction("https://guest:pw@casino.example/play"))
        assertEquals("casino.example", manager.checkWebsiteRestriction("casino.example#lobby"))
    }

    @Test
    fun aBrowserWhoseAddressCannotBeReadIsBlockedAndAReadableOneOnAnAllowedSiteIsNot() {
        // Declaring a VIEW filter for http makes this package a browser; its window has no
        // readable address node, so it is blocked as unsupported.
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http") })
        service.onAccessibilityEvent(windowOf("org.example.browser"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("org.example.browser", started.getStringExtra(BlockedActivity.EXTRA_PACKAGE))
        assertEquals("UNSUPPORTED_BROWSER", started.getStringExtra(BlockedActivity.EXTRA_REASON))

        val bar = AccessibilityNodeInfo.obtain().apply {
            viewIdResourceName = "com.android.chrome:id/url_bar"
            text = "https://school.example/maths"
        }
        shadowOf(service).setRootInActiveWindow(AccessibilityNodeInfo.obtain().also { shadowOf(it).addChild(bar) })
        // Chrome's readable address is on school.example, which is not blocked, and the web
        // default is ALLOW, so nothing is started.
        service.onAccessibilityEvent(windowOf("com.android.chrome"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun usagePastTheDailyBudgetBlocksEveryApp() {
        val now = System.currentTimeMillis()
        // 65 minutes of use, from 70 to 5 minutes ago, passes the screen budget of 60, and local
        // noon keeps the whole span inside today.
        used("com.video", now - 70 * 60_000, now - 5 * 60_000)
        service.onAccessibilityEvent(windowOf("com.school.books"))
        // The budget covers every app, so even the unblocked com.school.books gets DAILY_LIMIT.
        assertEquals("DAILY_LIMIT", shadowOf(app).nextStartedActivity.getStringExtra(BlockedActivity.EXTRA_REASON))
    }

    @Test
    fun forceStopOnTheAgentsSettingsPageIsTurnedAway() {
        // The settings window shows the app's name with Force stop and Uninstall, which
        // AntiTamperPolicy reads as APP_SETTINGS.
        service.onAccessibilityEvent(windowOf("com.android.settings", "Selbenex Kids", "Force stop", "Uninstall"))
        // The service presses back and then home, in that order, shows the attempt's message as a
        // toast and opens no blocked screen.
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME),
            shadowOf(service).globalActionsPerformed)
        assertEquals(TamperAttempt.APP_SETTINGS.message, ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun fiveVolumeKeyPressesRaiseAnSosOnlyWhenThePolicyAllowsIt() {
        // onServiceConnected and onKeyEvent are the system's calls, protected in AccessibilityService
        fun call(name: String, vararg args: Any) = AccessibilityService::class.java.declaredMethods
            .single { it.name == name && it.parameterCount == args.size }.apply { isAccessible = true }.invoke(service, *args)
        fun press(times: Int) = repeat(times) {
            // Each press is a volume-down ACTION_DOWN at event times 1_000, 1_300, 1_600 ms and
            // onward, so five presses span 1.2 s.
            call("onKeyEvent", KeyEvent(0L, 1_000L + it * 300L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN, 0))
        }
        val sos = GlobalContext.get().get<SosManager>()
        // Idling the main looper after the connection runs whatever the connection posted before
        // any key arrives.
        call("onServiceConnected")
        shadowOf(Looper.getMainLooper()).idle()
        press(5)
        // The policy from setUp has no sos section, so five presses raise nothing.
        assertFalse(sos.state.value.active)

        // This turns on the volume-key trigger, and the sync and looper idle let the service see
        // it before the next presses.
        backend.setPolicy("""{"sos":{"volume_key_trigger":true}}""")
        runBlocking { manager.sync() }
        shadowOf(Looper.getMainLooper()).idle()
        press(5)
        // Once an SOS is raised, its state records the trigger by that trigger's wire name.
        assertEquals(SosTrigger.VOLUME_KEYS.wire, sos.state.value.trigger)
    }
}
