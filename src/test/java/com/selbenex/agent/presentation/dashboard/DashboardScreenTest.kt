package com.selbenex.agent.presentation.dashboard

import android.Manifest
import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import android.os.Looper
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import com.selbenex.agent.MainActivity
import com.selbenex.agent.R
import com.selbenex.agent.ScreenReader
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.DeviceBucketDto
import com.selbenex.agent.data.remote.dto.DeviceTelemetryReportDto
import com.selbenex.agent.data.remote.dto.EnrollDeviceRequestDto
import com.selbenex.agent.enforcement.accessibility.SelbenexAccessibilityService
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.enforcement.sos.SosManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.BlockState
import unnamed.ChildRepository
import unnamed.weeklyReportFlow
import java.time.LocalDate
import java.time.ZoneOffset

/** The dashboard as MainActivity shows it on a paired device, with the family server's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashboardScreenTest {
    companion object {
        private val backend = BackendStandIn(
            """{"id":"child-1","tenant_id":"family-1","display_name":"Sam","age_band":"under_8"}""", "AB12CD", "EF34GH", "GH56IJ", "TM12XT", "SO56SS", "SY78NC", "BG34LC", "WR90PT",
        )

        /** The app's API setting points at the stand-in before the application starts Koin. */
        @JvmStatic @BeforeClass
        fun pointTheApiAtTheStandIn() {
            System.setProperty("selbenex.api.baseUrl", backend.baseUrl())
        }

        @JvmStatic @AfterClass
        fun stopTheStandIn() {
            System.clearProperty("selbenex.api.baseUrl")
            backend.stop()
        }
    }

    @After
    fun tearDown() {
        // the view model's loads write the session store from the main thread: let them end first
        settle()
        stopKoin()
    }

    /** Lets the dashboard's loads in flight (its policy sync included) end. */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** Pairs as the pairing screen does, with a code of its own (a code pairs one device). */
    private fun pair(code: String): String = runBlocking {
        val enrolled = GlobalContext.get().get<SelbenexApi>().enrollDevice(EnrollDeviceRequestDto(code, "hw-1", "android", "Pixel", "none", null)).body()!!
        GlobalContext.get().get<SessionManager>().saveEnrollment(enrolled.deviceId, enrolled.childId, enrolled.tenantId, enrolled.deviceSecret, 0L)
        enrolled.deviceId
    }

    /** MainActivity once its window shows [text]. */
    private fun launchUntil(text: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitText(activity, text)
        return activity
    }

    private fun awaitText(activity: MainActivity, text: String, millis: Long = 10_000): List<String> {
        val deadline = System.currentTimeMillis() + millis
        while (ScreenReader.visibleText(activity).none { it.contains(text) } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return ScreenReader.visibleText(activity)
    }

    @Test
    fun overviewShowsTheChildTheBudgetAndTheReportedApps() {
        pair("AB12CD")
        backend.setPolicy("""{"budgets":{"screen":60}}""")
        runBlocking {
            GlobalContext.get().get<SelbenexApi>().uploadUsage(DeviceTelemetryReportDto(LocalDate.now(ZoneOffset.UTC).toString(),
                listOf(DeviceBucketDto("screen", 40, sessions = 3), DeviceBucketDto("app:com.example.game", 25, appName = "Game"))))
        }
        val activity = launchUntil("1 apps tracked today")
        val shown = ScreenReader.visibleText(activity)
        assertTrue(shown.toString(), "Hi, Sam! \ud83d\udc4b" in shown)
        assertTrue(shown.toString(), "60 of 60 min left" in shown)

        ScreenReader.click(activity, "App Usage")
        assertTrue(awaitText(activity, "1. game").toString(), "1. game" in ScreenReader.visibleText(activity))
    }

    @Test
    fun aRevokedDeviceIsUnpairedAndSentToThePairingScreen() {
        backend.unpair(pair("EF34GH"))
        val activity = launchUntil("Pair device")
        assertTrue(ScreenReader.visibleText(activity).contains(activity.getString(R.string.pairing_submit)))
        assertNull(runBlocking { GlobalContext.get().get<SessionManager>().getChildId() })
    }

    @Test
    fun rulesTabListsTheQuietHoursAndTheBlockedAppAndTheHeaderDialogOpensAndCloses() {
        pair("GH56IJ")
        backend.setPolicy(
            """{"blocked_apps":["com.example.game"],"quiet_hours":[{"name":"School","start":"08:00","end":"15:00"},""" +
                """{"name":"Bedtime","start":"20:30","end":"07:00"}]}""",
        )
        val activity = launchUntil("Hi, Sam!")
        // the under-8 overview's schedule card
        val overview = awaitText(activity, "8:30 PM")
        assertTrue(overview.toString(), overview.any { it.contains("8:30 PM") })
        ScreenReader.click(activity, "Rules")
        val rules = awaitText(activity, "School: 8:00 AM")
        assertTrue(rules.toString(), rules.any { it.startsWith("School: 8:00 AM") })
        assertTrue(rules.toString(), rules.any { it.startsWith("Bedtime: 8:30 PM") })
        assertTrue(rules.toString(), rules.any { it.contains("game") })

        val title = activity.getString(R.string.language_select_title)
        ScreenReader.click(activity, title)
        assertTrue(awaitText(activity, title).contains(title))
        ScreenReader.click(activity, "OK")
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(ScreenReader.visibleText(activity).contains(title))

        // back leaves the rules tab for the overview
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(awaitText(activity, "Hi, Sam!").contains("Hi, Sam! \ud83d\udc4b"))
    }

    @Test
    fun withoutBackgroundLocationTheProtectionChecklistShowsLocationAsMissing() {
        pair("BG34LC")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(DeviceAdminManager(app).adminComponentName)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "${app.packageName}/${SelbenexAccessibilityService::class.java.name}")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val shown = awaitText(launchUntil("Hi, Sam!"), "7/8 granted")
        assertTrue(shown.toString(), "7/8 granted" in shown)
    }

    @Test
    fun weeklyReportEndsForACollectorWithItsAnswerAndAnUnreachableServerGivesAnError() = runBlocking {
        pair("WR90PT")
        val koin = GlobalContext.get()
        val report = koin.get<ChildRepository>().weeklyReportFlow().first { it !is BlockState.LoadingState }
        assertTrue(report.toString(), report is BlockState.LoadedState)

        val gone = BackendStandIn("{}").apply { stop() }
        val unreachable = Retrofit.Builder().baseUrl(gone.baseUrl()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(SelbenexApi::class.java)
        val failed = ChildRepository(unreachable, koin.get(), koin.get(), koin.get()).weeklyReportFlow().toList()
        assertTrue(failed.toString(), failed.last() is BlockState.ErrorState)
    }

    @Test
    fun syncBringsTheGuardiansNewBudgetAndBlockedApp() {
        pair("SY78NC")
        val activity = launchUntil("Hi, Sam!")
        // the first load's own sync ends before the guardian publishes, so only "Sync" can bring it
        settle()
        backend.setPolicy("""{"blocked_apps":["com.example.game"],"budgets":{"screen":45}}""")
        ScreenReader.click(activity, "Sync")
        assertTrue(awaitText(activity, "45 of 45 min left", 20_000).toString(), "45 of 45 min left" in ScreenReader.visibleText(activity))
        ScreenReader.click(activity, "Rules")
        assertTrue(awaitText(activity, "game").toString(), ScreenReader.visibleText(activity).any { it.contains("game") })
    }

    @Test
    fun extraTimeRequestReachesTheFamilyAndASecondOneGetsTheWaitingMessage() {
        pair("TM12XT")
        val activity = launchUntil("Hi, Sam!")
        fun request(awaited: String): List<String> {
            ScreenReader.click(activity, "More time")
            awaitText(activity, activity.getString(R.string.blocked_dialog_send))
            ScreenReader.type(activity, "homework")
            ScreenReader.click(activity, activity.getString(R.string.blocked_dialog_send))
            return awaitText(activity, awaited)
        }

        val sent = activity.getString(R.string.msg_request_time_success, 15)
        assertTrue(request(sent).toString(), sent in ScreenReader.visibleText(activity))
        assertEquals(15, backend.extensionRequests().single().get("requested_minutes").asInt)
        val waiting = "There is already a request waiting for an answer."
        assertTrue(request(waiting).toString(), waiting in ScreenReader.visibleText(activity))
        assertEquals(1, backend.extensionRequests().size)
    }

    @Test
    fun sosButtonRaisesAnAlertAndTheCardShowsTheGuardiansAnswer() {
        pair("SO56SS")
        val activity = launchUntil("Hi, Sam!")
        ScreenReader.clickButton(activity, GlobalContext.get().get<SosManager>().emergencyNumber())
        val active = activity.getString(R.string.sos_card_title_active)
        assertTrue(awaitText(activity, active).contains(active))
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.sosSessions().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("manual_button", backend.sosSessions().single().get("trigger").asString)

        assertTrue(backend.acknowledgeSos())
        val acknowledged = activity.getString(R.string.sos_status_acknowledged)
        assertTrue(awaitText(activity, acknowledged, 30_000).contains(acknowledged))
    }
}
