/*
 * Drives BlockedActivity under Robolectric with a paired device on a BackendStandIn server and
 * with PolicyEnforcementManager, trackers and repositories put into Koin by hand. launch() starts
 * the screen with the extras a block carries and waits until the child's age band has loaded;
 * ScreenReader reads, taps and clicks the composed UI. The tests check each block reason's text,
 * that requests reach the server, that Close and a sent request go home, and that syncing a policy
 * which lifts a block finishes that screen. idle() advances the main looper 50 ms at a time, which
 * recomposition needs.
 */
package com.selbenex.agent.presentation.blocked

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import com.google.gson.Gson
import com.selbenex.agent.ScreenReader
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.EnrollDeviceRequestDto
import com.selbenex.agent.domain.model.AgeCategory
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import com.selbenex.agent.enforcement.sos.SosManager
import com.selbenex.agent.enforcement.sos.SosSettingsStore
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ChildRepository
import unnamed.LocationSource
import unnamed.PolicyRepository
import unnamed.ScreenUsageRepository
import unnamed.SettingsRepository
import unnamed.SosRepository

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BlockedActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var manager: PolicyEnforcementManager
    /**
     * Every launched screen is kept so tearDown can pause, stop and destroy it.
     */
    private val launched = ArrayList<ActivityController<BlockedActivity>>()

    @Before
    fun setUp() = runBlocking {
        // The system's "remove animations": Compose then holds the mascot's endless motion, which
        // would otherwise keep the main looper busy for ever.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        // The age band 8_12 is what launch waits for as EIGHT_TO_12, and the second argument is
        // the code enrollDevice sends below.
        backend = BackendStandIn("""{"id":"child-1","tenant_id":"family-1","display_name":"Sam","age_band":"8_12"}""", "AB12CD")
        val session = SessionManager(app)
        // The classes the app's Koin modules build, with the client's device-secret header.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val secret = runBlocking { session.getDeviceSecret() }
            chain.proceed(chain.request().newBuilder().apply { if (secret != null) header("X-Device-Secret", secret) }.build())
        }.build()
        val api = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(SelbenexApi::class.java)
        // body()!! makes setup fail at once if the backend refuses the code.
        val enrolled = api.enrollDevice(EnrollDeviceRequestDto("AB12CD", "hw-1", "android", "Pixel", "none", null)).body()!!
        session.saveEnrollment(enrolled.deviceId, enrolled.childId, enrolled.tenantId, enrolled.deviceSecret, 1L)
        val gson = Gson()
        // The same manager is put into Koin below, so the syncs this test runs and the screen's
        // lookups share one instance.
        manager = PolicyEnforcementManager(app, gson, api, session, SosSettingsStore(app, gson))
        val children = ChildRepository(api, session, DeviceAdminManager(app), manager)
        val db = SelbenexLocalDatabase.getInstance(app)
        startKoin {
            androidContext(app)
            modules(module {
                single { manager }
                single { session }
                single { ScreenTimeTracker(app, session) }
                single { SosManager(app, api, session, LocationSource(app, db, api, session), SosSettingsStore(app, gson), gson) }
                single { PolicyRepository(children) }
                single { ScreenUsageRepository(children) }
                single { SettingsRepository(children) }
                single { SosRepository(children) }
            })
        }
        // let the start-up load of the stored policy finish before syncing
        val deadline = System.currentTimeMillis() + 5_000
        // Waits up to 5 seconds for enforcement to become active; setup goes on without failing if
        // it does not.
        while (!manager.isEnforcementActive && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // and its reload of the stored policy, which runs in the background, ends before the sync
        Thread.sleep(1000)
        Thread.sleep(300)
    }

    @After
    fun tearDown() {
        // Each launched screen goes through pause, stop and destroy, so none is left running when
        // Koin stops.
        launched.forEach { it.pause().stop().destroy() }
        // Compose's main-thread dispatcher and the session store outlive the test: work left queued
        // here would never run, and later tests would never recompose or write the session.
        repeat(40) { idle(); Thread.sleep(50) }
        stopKoin()
        backend.stop()
    }

    @Test
    fun pauseAndBedtimeCountDownAndOtherBlocksListAllowedAppsAndContacts() {
        // The value 30 should show as a 30-minute countdown, 30m 0s at first or 29m and some
        // seconds once a second has passed.
        val paused = launch("", "PAUSED", pauseUntil = "30")
        assertTrue(ScreenReader.visibleText(paused).contains("TIME REMAINING"))
        assertTrue(ScreenReader.visibleText(paused).any { it == "30m 0s" || it.matches(Regex("29m \\d+s")) })

        val bedtime = launch("com.example.chess", "BEDTIME", "Bedtime (9:00 PM \u2013 7:00 AM)")
        // The hours and minutes parts are optional, so any remaining time down to seconds matches.
        assertTrue(ScreenReader.visibleText(bedtime).any { it.matches(Regex("Available in (\\d+h )?(\\d+m )?\\d+s")) })

        // Installed as a launcher app so it can be listed among the allowed apps.
        installLauncherApp("com.example.books", "Books")
        val contacts = """[{"id":"c1","name":"Grandma","phone":"+15550100","relationship":"Grandmother"}]"""
        // Only com.example.books is installed; com.example.gone is not.
        val browser = launch("org.example.browser", "UNSUPPORTED_BROWSER", allowedApps = arrayListOf("com.example.books", "com.example.gone"), contacts = contacts)
        val text = ScreenReader.visibleText(browser)
        assertTrue(text.toString(), text.containsAll(listOf("Available apps", "Phone", "Books", "2 allowed", "Grandma", "Grandmother \u2022 +15550100")))
        ScreenReader.clickButton(browser, "Call")
        // Call starts an activity whose data is the contact's phone number as a tel URI.
        assertEquals("tel:+15550100", shadowOf(browser).nextStartedActivity.data.toString())
    }

    @Test
    fun dailyLimitAndWebsiteBlocksShowTheirReasonAndOnlyTheirRequest() {
        installLauncherApp("com.example.books", "Books")
        val daily = ScreenReader.visibleText(launch("com.example.chess", "DAILY_LIMIT", allowedApps = arrayListOf("com.example.books")))
        assertTrue(daily.toString(), daily.containsAll(listOf("Daily limit reached", "You have used all of today's screen time.", "Ask for more time")))
        // A daily-limit block shows no allowed-app list, even when allowed apps are passed.
        assertFalse(daily.toString(), "Books" in daily || "Available apps" in daily)

        val site = ScreenReader.visibleText(launch("com.android.chrome", "WEBSITE_RESTRICTED", "games.example", allowedApps = arrayListOf("com.example.books")))
        assertTrue(site.toString(), site.containsAll(listOf("Website blocked", "games.example is not allowed.", "Ask to unblock website")))
        // A website block also hides the allowed-app list and offers only the unblock request.
        assertFalse(site.toString(), "Books" in site || "Available apps" in site)
    }

    @Test
    fun aTapOnCloseGoesHome() {
        val activity = launch("com.example.chess", "RESTRICTED")
        // Close must finish the screen and start an activity in the home category.
        ScreenReader.tap(activity, "Close")
        idle()
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun askingForMoreTimeSendsTheRequestAndGoesHome() {
        val activity = launch("com.example.chess", "DAILY_LIMIT")
        // The first click opens the request form, which needs an idle before its Send button can
        // be found.
        ScreenReader.clickButton(activity, "Ask for more time")
        idle()
        ScreenReader.clickButton(activity, "Send request")
        waitFor { activity.isFinishing }
        // The request sent asks for 15 minutes, the amount expected when nothing else is chosen.
        assertEquals(15, backend.extensionRequests().single().get("requested_minutes").asInt)
        assertEquals("Time request sent to your parent.", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(activity).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun askingForAnAppOrAWebsiteSendsTheRequestAndGoesHome() {
        val app = launch("com.example.chess", "RESTRICTED")
        ScreenReader.clickButton(app, "Ask for access")
        idle()
        assertTrue(ScreenReader.visibleText(app).contains("Ask to use Chess"))
        ScreenReader.clickButton(app, "Send request")
        waitFor { app.isFinishing }
        assertEquals("Request sent to your parent.", ShadowToast.getTextOfLatestToast())

        val site = launch("com.android.chrome", "WEBSITE_RESTRICTED", "games.example")
        ScreenReader.clickButton(site, "Ask to unblock website")
        idle()
        ScreenReader.clickButton(site, "Send request")
        waitFor { site.isFinishing }
        // The app request and the website request are expected in the order they were sent.
        val (appRequest, siteRequest) = backend.accessRequests()
        assertEquals("com.example.chess", appRequest.get("package_name").asString)
        assertEquals("games.example", siteRequest.get("domain").asString)
    }

    @Test
    fun aPolicyThatLiftsTheBlockClosesTheScreen() {
        // Runs the manager's sync on the test thread, then idles so the open screens react to the
        // new policy.
        fun sync() = runBlocking { manager.sync() }.also { idle() }
        // To start with: a 60-minute screen budget, one blocked domain and a lock for the next
        // hour, whose name the paused screen shows.
        backend.setPolicy("""{"budgets":{"screen":60},"web_default":"ALLOW","blocked_web_domains":["casino.example"]}""")
        backend.setLock(true, "Dinner", System.currentTimeMillis() + 3_600_000)
        sync()
        val daily = launch("com.example.chess", "DAILY_LIMIT")
        val site = launch("com.android.chrome", "WEBSITE_RESTRICTED", "casino.example")
        val paused = launch("com.example.chess", "PAUSED", "Dinner")
        // a smaller budget keeps the daily limit; the site and the pause stand
        backend.setPolicy("""{"budgets":{"screen":45},"web_default":"ALLOW","blocked_web_domains":["casino.example"]}""")
        sync()
        assertFalse(daily.isFinishing || site.isFinishing || paused.isFinishing)

        // Granting 30 extra screen minutes lifts the daily limit, so only that screen finishes.
        backend.grant("screen", 30)
        sync()
        assertTrue(daily.isFinishing)
        // Dropping the domain from the blocked list finishes the website screen.
        backend.setPolicy("""{"budgets":{"screen":45},"web_default":"ALLOW"}""")
        sync()
        assertTrue(site.isFinishing)
        // Clearing the lock finishes the paused screen.
        backend.setLock(false, null, 0)
        sync()
        assertTrue(paused.isFinishing)
    }

    private fun launch(
        pkg: String,
        reason: String,
        scheduleName: String = "",
        pauseUntil: String? = null,
        allowedApps: ArrayList<String> = arrayListOf(),
        contacts: String? = null,
    ): BlockedActivity {
        // pauseUntil and contacts may be null; the screen gets whatever extras a test passes.
        val intent = Intent(app, BlockedActivity::class.java)
            .putExtra(BlockedActivity.EXTRA_PACKAGE, pkg)
            .putExtra(BlockedActivity.EXTRA_REASON, reason)
            .putExtra(BlockedActivity.EXTRA_SCHEDULE_NAME, scheduleName)
            .putExtra(BlockedActivity.EXTRA_PAUSE_UNTIL, pauseUntil)
            .putStringArrayListExtra(BlockedActivity.EXTRA_ALLOWED_APPS, allowedApps)
            .putExtra(BlockedActivity.EXTRA_CONTACTS, contacts)
        // setup() takes the activity through create, start and resume, so its Compose content
        // exists.
        val controller = Robolectric.buildActivity(BlockedActivity::class.java, intent).setup()
        launched.add(controller)
        // The screen loads the child's profile on the main thread; its age band reaching the screen
        // ends the load and the session writes it makes, which a sync on this thread would wait on.
        waitFor { controller.get()._ageCategory.value == AgeCategory.EIGHT_TO_12 }
        return controller.get()
    }

    /**
     * Installs a package with a label and a MAIN/LAUNCHER activity, so package queries see it as
     * an app that can be launched.
     */
    private fun installLauncherApp(pkg: String, label: String) {
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        packages.addActivityIfNotPresent(main)
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** Runs the main looper a frame ahead, so Compose recomposes after a change. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Up to 200 rounds of a 50 ms looper step and a 25 ms sleep; fails if the condition never
     * holds.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }
}
