package com.selbenex.agent.presentation.dashboard

import android.os.Looper
import com.selbenex.agent.R
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.EnrollDeviceRequestDto
import com.selbenex.agent.domain.model.ExtensionRequest
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashboardRequestTimeTest {
    companion object {
        private val backend = BackendStandIn("""{"id":"child-1","tenant_id":"family-1","display_name":"Sam"}""", "RT12CD")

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

    @Test
    fun requestedTimeIsListedFirstWithTheSuccessMessage() {
        val koin = GlobalContext.get()
        runBlocking {
            val enrolled = koin.get<SelbenexApi>().enrollDevice(EnrollDeviceRequestDto("RT12CD", "hw-1", "android", "Pixel", "none", null)).body()!!
            koin.get<SessionManager>().saveEnrollment(enrolled.deviceId, enrolled.childId, enrolled.tenantId, enrolled.deviceSecret, 0L)
            koin.get<PolicyEnforcementManager>().sync()
        }
        val viewModel = koin.get<DashboardViewModel>()

        viewModel.requestTime(15, "homework")
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.extensionRequests().isEmpty() || viewModel.uiState.value.isLoading) {
            if (System.currentTimeMillis() > deadline) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val state = viewModel.uiState.value
        assertEquals(15, (state.pendingRequests.first() as ExtensionRequest).requestedMinutes)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_request_time_success, 15), state.message)
    }
}
