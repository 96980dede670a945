package unnamed

import android.os.Looper
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.EnrollDeviceRequestDto
import com.selbenex.agent.presentation.dashboard.DashboardViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DashboardExtraTimeTest {
    companion object {
        private val backend = BackendStandIn("""{"id":"child-1","tenant_id":"family-1","display_name":"Sam"}""", "TM12XT")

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
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        stopKoin()
    }

    /** The dialog's submit (DashboardContentLambda 2) with [minutes]; waits for the state's message. */
    private fun DashboardViewModel.submit(minutes: Int, reason: String): String? {
        mutableUiState.value = mutableUiState.value.copy(message = null)
        DashboardContentLambda(this, 2).invoke(minutes, reason)
        val deadline = System.currentTimeMillis() + 10_000
        while (uiState.value.message == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return uiState.value.message
    }

    @Test
    fun extraTimeRequestReachesTheFamilyAndASecondOneGetsTheWaitingMessage() {
        runBlocking {
            val enrolled = GlobalContext.get().get<SelbenexApi>().enrollDevice(EnrollDeviceRequestDto("TM12XT", "hw-1", "android", "Pixel", "none", null)).body()!!
            GlobalContext.get().get<SessionManager>().saveEnrollment(enrolled.deviceId, enrolled.childId, enrolled.tenantId, enrolled.deviceSecret, 0L)
        }
        val model = GlobalContext.get().get<DashboardViewModel>()

        assertEquals("Asked for 30 more minutes. Your guardian will answer soon.", model.submit(30, "homework"))
        assertEquals(30, backend.extensionRequests().single().get("requested_minutes").asInt)
        assertEquals("There is already a request waiting for an answer.", model.submit(15, "more"))
        assertEquals(1, backend.extensionRequests().size)
    }
}
