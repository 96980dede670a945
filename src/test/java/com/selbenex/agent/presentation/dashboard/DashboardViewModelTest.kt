package com.selbenex.agent.presentation.dashboard

import android.app.Application
import android.os.Looper
import com.google.gson.Gson
import com.selbenex.agent.DeviceTestKoin
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.DeviceBucketDto
import com.selbenex.agent.data.remote.dto.DeviceTelemetryReportDto
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import com.selbenex.agent.enforcement.sos.SosManager
import com.selbenex.agent.enforcement.sos.SosSettingsStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ChildRepository
import unnamed.DeviceRepository
import unnamed.NotificationRepository
import unnamed.PolicyRepository
import unnamed.ScreenUsageRepository
import unnamed.SessionModule
import unnamed.SosService
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DashboardViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        backend = DeviceTestKoin.backend()
        koin = DeviceTestKoin.start(app, backend)
        DeviceTestKoin.pair(koin)
    }

    @After
    fun tearDown() = backend.stop()

    // TODO(integrator): Koin's DashboardViewModel (ComposeKoinLambda case 6) once the app's modules compile.
    private fun viewModel(): DashboardViewModel {
        val gson = Gson()
        val api = koin.get<SelbenexApi>()
        val session = koin.get<SessionManager>()
        val pem = PolicyEnforcementManager(app, gson, api, session, SosSettingsStore(app, gson))
        val children = ChildRepository(api, session, koin.get(), pem)
        val sessions = SessionModule(api, session, koin.get(), pem, koin.get(), koin.get())
        runBlocking { pem.sync() }
        return DashboardViewModel(
            app, ScreenUsageRepository(children), PolicyRepository(children), NotificationRepository(sessions),
            DeviceRepository(sessions), pem, koin.get(), koin.get(), koin.get(),
            SosManager(app, api, session, koin.get(), SosSettingsStore(app, gson), gson), SosService(app),
        )
    }

    private fun DashboardViewModel.awaitLoaded() {
        val deadline = System.currentTimeMillis() + 10_000
        while (uiState.value.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun overviewShowsTheChildTheBudgetAndTheReportedApps() {
        backend.setPolicy("""{"budgets":{"screen":60}}""")
        runBlocking {
            koin.get<SelbenexApi>().uploadUsage(DeviceTelemetryReportDto(LocalDate.now(ZoneOffset.UTC).toString(),
                listOf(DeviceBucketDto("screen", 40, sessions = 3), DeviceBucketDto("app:com.example.game", 25, appName = "Game"))))
        }
        val state = viewModel().apply { awaitLoaded() }.uiState.value
        assertEquals("Sam", state.childName)
        assertEquals(60, state.policy.dailyBudgetMinutes)
        assertEquals(listOf("com.example.game"), state.usage.appUsages.map { it.packageName })
        assertFalse(state.isLoggedOut)
    }

    @Test
    fun aRevokedDeviceIsUnpaired() {
        backend.unpair(backend.devices().single().get("device_id").asString)
        val state = viewModel().apply { awaitLoaded() }.uiState.value
        assertTrue(state.isLoggedOut)
        assertNull(runBlocking { koin.get<SessionManager>().getChildId() })
    }
}
