package com.selbenex.agent.presentation.dashboard

import android.os.Looper
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.DeviceBucketDto
import com.selbenex.agent.data.remote.dto.EnrollDeviceRequestDto
import com.selbenex.agent.data.remote.dto.DeviceTelemetryReportDto
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashboardViewModelTest {
    companion object {
        private val backend = BackendStandIn("""{"id":"child-1","tenant_id":"family-1","display_name":"Sam"}""", "AB12CD", "EF34GH")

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
        repeat(40) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50) }
        stopKoin()
    }

    /** Pairs as the pairing screen does, with a code of its own (a code pairs one device). */
    private fun pair(code: String): String = runBlocking {
        val enrolled = GlobalContext.get().get<SelbenexApi>().enrollDevice(EnrollDeviceRequestDto(code, "hw-1", "android", "Pixel", "none", null)).body()!!
        GlobalContext.get().get<SessionManager>().saveEnrollment(enrolled.deviceId, enrolled.childId, enrolled.tenantId, enrolled.deviceSecret, 0L)
        enrolled.deviceId
    }

    /** The view model as the app's Koin module builds it (ComposeKoinLambda case 6). */
    private fun viewModel(): DashboardViewModel {
        runBlocking { GlobalContext.get().get<PolicyEnforcementManager>().sync() }
        return GlobalContext.get().get()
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
        pair("AB12CD")
        backend.setPolicy("""{"budgets":{"screen":60}}""")
        runBlocking {
            GlobalContext.get().get<SelbenexApi>().uploadUsage(DeviceTelemetryReportDto(LocalDate.now(ZoneOffset.UTC).toString(),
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
        backend.unpair(pair("EF34GH"))
        val state = viewModel().apply { awaitLoaded() }.uiState.value
        assertTrue(state.isLoggedOut)
        assertNull(runBlocking { GlobalContext.get().get<SessionManager>().getChildId() })
    }
}
