/*
 * Pairs through the LoginViewModel from the app's Koin graph, read from GlobalContext, against one
 * BackendStandIn server shared by the whole class. The server's URL goes out through the
 * selbenex.api.baseUrl system property, set before the first test and cleared after the last. Each
 * test starts from a cleared session and ends with Koin stopped; pair() submits a code and waits
 * for the outcome.
 */
package com.selbenex.agent.presentation.auth

import android.os.Build
import android.os.Looper
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.core.storage.SessionManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pairing through the screen's own view model, as the app's Koin modules build it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {
    companion object {
        private const val CODE = "PAIR-1357"
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The second argument is the only code the server accepts.
            backend = BackendStandIn("""{"id":"child-1","tenant_id":"family-1","display_name":"Mia","age_band":"8_12"}""", CODE)
            System.setProperty("selbenex.api.baseUrl", backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend.stop()
            System.clearProperty("selbenex.api.baseUrl")
        }
    }

    /** The session DataStore is one per process, as on a device, so each test starts unpaired. */
    @Before
    fun unpair() = runBlocking { koin.get<SessionManager>().clearSession() }

    @After
    fun tearDown() = stopKoin()

    /**
     * A getter, so each use reads the Koin context in force for the current test.
     */
    private val koin get() = GlobalContext.get()

    /**
     * Polls up to 100 times, idling the main looper and sleeping 50 ms, until isPaired is no
     * longer null; it returns the state even if the wait runs out.
     */
    private fun pair(code: String): LoginUiState {
        val model = koin.get<LoginViewModel>()
        model.pair(code)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.uiState.value.isPaired != null) break
            Thread.sleep(50)
        }
        return model.uiState.value
    }

    @Test
    fun goodCodePairsTheDeviceAndStoresItsSession() {
        // The code has surrounding spaces and is lower-case, yet the test expects it to pair.
        val state = pair(" pair-1357 ")
        assertEquals(true, state.isPaired)
        val session = koin.get<SessionManager>()
        assertTrue(session.isEnrolledFast())
        runBlocking {
            assertEquals("family-1", session.getTenantId())
            val device = backend.devices().single()
            // The secret stored on the device must equal the one the server issued.
            assertEquals(device.get("device_secret").asString, session.getDeviceSecret())
            // The device's stored hardware id, not its model, which goes as the model.
            assertEquals(session.getOrCreateHardwareId(), device.get("hardware_id").asString)
            assertEquals("${Build.MANUFACTURER} ${Build.MODEL}", device.get("model").asString)
        }
    }

    @Test
    fun wrongOrEmptyCodeShowsTheErrorAndStoresNothing() {
        // Both codes run in one test, so the second starts from the session the first left, which
        // must still be unpaired.
        for (code in listOf("NOPE-0000", "")) {
            val state = pair(code)
            assertEquals(false, state.isPaired)
            assertNotNull(state.status)
            assertFalse(koin.get<SessionManager>().isEnrolledFast())
            runBlocking { assertNull(koin.get<SessionManager>().getDeviceSecret()) }
        }
    }
}
