/*
 * Runs PolicyEnforcementManager against a local backend through a real Retrofit client. setUp
 * clears the session, enrolls with the backend's pairing code, builds the manager and waits until
 * it has loaded its stored policy. Each test then sets a policy, grant, lock or unpairing on the
 * backend, calls sync, and checks the PolicySync result and the BlockReason from
 * checkPackageRestriction. The OkHttp interceptor either answers the policy endpoint with a forged
 * body or adds the stored device secret, so authentication follows whatever the session holds.
 * Effects that land in the background, such as stopping the watchdog or clearing the secret, are
 * polled with a five-second deadline.
 */
package com.selbenex.agent.enforcement.policy

import android.app.Application
import com.google.gson.Gson
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.core.crypto.SignedDocuments
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.EnrollDeviceRequestDto
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager.PolicySync
import com.selbenex.agent.enforcement.service.SelbenexWatchdogService
import com.selbenex.agent.enforcement.sos.SosSettingsStore
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.bouncycastle.util.encoders.Hex
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.SecureRandom

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PolicyEnforcementManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val gson = Gson()
    private val session = SessionManager(app)
    /**
     * Built in setUp so that each test gets its own backend, and stopped in tearDown.
     */
    private lateinit var backend: BackendStandIn
    private lateinit var manager: PolicyEnforcementManager
    /** When set, the /policy answer this test forges in place of the server's. */
    private var forgedPolicy: String? = null

    @Before
    fun setUp() = runBlocking {
        backend = BackendStandIn("""{"id":"child-1","tenant_id":"family-1","display_name":"Sam","age_band":"8_12"}""", "AB12CD")
        // the device secret goes out as the app's client sends it
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Reading the field once makes the null check and the response body use the same
            // value.
            val forged = forgedPolicy
            // Only the device's policy endpoint is forged, and only while a test sets
            // forgedPolicy; enrollment and grants still reach the backend.
            if (forged != null && request.url.encodedPath.endsWith("/devices/me/policy")) {
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(forged.toResponseBody("application/json".toMediaType())).build()
            } else {
                // Interceptors run outside coroutines, so the suspending getter needs runBlocking;
                // before enrollment the secret is null and the request goes out without the
                // header.
                val secret = runBlocking { session.getDeviceSecret() }
                chain.proceed(if (secret == null) request else request.newBuilder().header("X-Device-Secret", secret).build())
            }
        }.build()
        val api = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(SelbenexApi::class.java)
        // Starts from no stored enrollment, so the saved values below are the only ones the
        // manager sees.
        session.clearSession()
        // The pairing code must match the one given to the backend above; body()!! fails setUp if
        // enrollment is refused.
        val enrolled = api.enrollDevice(EnrollDeviceRequestDto("AB12CD", "hw-1", "android", "Pixel", "none", null)).body()!!
        session.saveEnrollment(enrolled.deviceId, enrolled.childId, enrolled.tenantId, enrolled.deviceSecret, 1L)
        manager = PolicyEnforcementManager(app, gson, api, session, SosSettingsStore(app, gson))
        // let the start-up load of the stored policy finish before syncing
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 20 ms for up to five seconds until the manager has noticed the saved
        // enrollment.
        while (!manager.isEnforcementActive && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // and its reload of the stored policy, which runs in the background, ends before the sync
        Thread.sleep(1000)
        Thread.sleep(300)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun syncAppliesTheSignedPolicyAndAGrantExtendsTheBudget() = runBlocking {
        backend.setPolicy("""{"blocked_apps":["com.game"],"budgets":{"screen":60},"sos":{"auto_triggers":{"sim_change":true}}}""")
        // With a 60-minute screen budget, a 30-minute grant gives the 90 minutes asserted below.
        backend.grant("screen", 30)
        val result = manager.sync()
        assertTrue(result is PolicySync.Applied)
        assertEquals(90, result.policy.dailyBudgetMinutes)
        assertEquals(BlockReason.AppRestricted("com.game"), manager.checkPackageRestriction("com.game"))
        assertNull(manager.checkPackageRestriction("com.school.books"))
        // 90 used minutes reach the 90-minute budget, so even an app the policy does not block
        // gets DailyLimitReached; without usedMins the same package passes.
        assertEquals(BlockReason.DailyLimitReached, manager.checkPackageRestriction("com.school.books", usedMins = 90))
        // the policy's SOS part is kept for the SOS triggers, also for a store made after a restart
        assertTrue(SosSettingsStore(app, gson).current().simChange)
    }

    @Test
    fun aSignedPauseBlocksUntilItsEnd() = runBlocking {
        // The pause ends one minute from now, so it is in force right after this sync.
        backend.setLock(true, "Dinner", System.currentTimeMillis() + 60_000)
        manager.sync()
        assertEquals(BlockReason.DevicePaused("Dinner"), manager.checkPackageRestriction("com.school.books"))
        // An end one second in the past makes the next sync lift the pause.
        backend.setLock(true, "Dinner", System.currentTimeMillis() - 1_000)
        manager.sync()
        assertNull(manager.checkPackageRestriction("com.school.books"))
    }

    @Test
    fun withoutAPolicyAGrantIsNoCap() = runBlocking {
        backend.grant("screen", 30)
        val result = manager.sync()
        assertTrue(result is PolicySync.Applied)
        assertEquals(0, result.policy.dailyBudgetMinutes)
        assertNull(manager.checkPackageRestriction("com.school.books", usedMins = 45))
    }

    @Test
    fun aPolicySignedWithAnotherKeyIsRefusedAndTheOldOneStays() = runBlocking {
        backend.setPolicy("""{"blocked_apps":["com.game"]}""")
        assertTrue(manager.sync() is PolicySync.Applied)

        // Reusing the one stored key id means the forged document is refused at the signature
        // check, not as an unknown key.
        val keyId = session.getPolicySigningKeys().keys.single()
        val canonical = """{"blocked_apps":[]}"""
        // The payload is built the way the verifier rebuilds it, from the tenant and child ids
        // enrolled in setUp.
        val payload = SignedDocuments.INSTANCE.policyPayload("family-1", "child-1", 9, keyId, canonical)
        val signature = Ed25519Signer().run {
            // A freshly generated key, not the backend's, gives a well-formed signature that the
            // stored public key cannot verify.
            init(true, Ed25519PrivateKeyParameters(SecureRandom())); update(payload, 0, payload.size); Hex.toHexString(generateSignature())
        }
        // The body copies the field names of the policy response so that it parses like a real
        // answer.
        forgedPolicy = gson.toJson(mapOf("child_id" to "child-1", "version" to 9, "compiled_canonical" to canonical,
            "signature" to signature, "signing_key_id" to keyId))

        val result = manager.sync()
        assertEquals("the policy's signature does not verify", (result as PolicySync.Kept).reason)
        // The earlier policy still blocks com.game after the refused sync.
        assertEquals(BlockReason.AppRestricted("com.game"), manager.checkPackageRestriction("com.game"))
    }

    @Test
    fun clearingTheSessionStopsEnforcementAndTheWatchdog() = runBlocking {
        backend.setPolicy("""{"blocked_apps":["com.game"]}""")
        manager.sync()
        // Applying a policy started the watchdog; nextStartedService takes that start out of
        // Robolectric's record.
        assertEquals(SelbenexWatchdogService::class.java.name, shadowOf(app).nextStartedService?.component?.className)

        session.clearSession()
        val deadline = System.currentTimeMillis() + 5_000
        // The stop follows the session change in the background, so it is polled rather than read
        // once.
        var stopped = shadowOf(app).nextStoppedService
        while (stopped == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            stopped = shadowOf(app).nextStoppedService
        }
        assertEquals(SelbenexWatchdogService::class.java.name, stopped?.component?.className)
        // Without a session no restriction applies, even for the app the policy blocked.
        assertNull(manager.checkPackageRestriction("com.game"))
    }

    @Test
    fun anUnpairedDeviceIsRevokedAndItsSessionCleared() = runBlocking {
        backend.setPolicy("""{"blocked_apps":["com.game"]}""")
        manager.sync()
        // setUp enrolled exactly one device, so single() picks the one to unpair.
        backend.unpair(backend.devices().single().get("device_id").asString)

        // The next sync finds the device unpaired and reports Revoked instead of keeping the old
        // policy.
        assertTrue(manager.sync() is PolicySync.Revoked)
        assertNull(manager.checkPackageRestriction("com.game"))
        val deadline = System.currentTimeMillis() + 5_000
        // The session is cleared asynchronously, so the secret is polled until it is gone.
        while (session.getDeviceSecret() != null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertNull(session.getDeviceSecret())
    }
}
