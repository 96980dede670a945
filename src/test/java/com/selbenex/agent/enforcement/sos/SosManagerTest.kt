/*
 * Runs SosManager under Robolectric against a BackendStandIn server. setUp pairs the device
 * through the real Retrofit API, grants location and simulates a GPS fix, registers the manager in
 * Koin and makes sure WorkManager is initialised. Tests then trigger, resolve, resume and push to
 * the manager and read back what the server recorded. One OkHttp interceptor serves every call: it
 * adds the device secret, can cut the network through offline, and runs the onActiveAnswered hook.
 * Results such as the session id arrive after trigger returns, so tests poll with waitFor.
 */
package com.selbenex.agent.enforcement.sos

import android.Manifest
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import com.selbenex.agent.R
import com.selbenex.agent.backend.BackendStandIn
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.EnrollDeviceRequestDto
import com.selbenex.agent.data.remote.dto.SosPolicyDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.LocationSource
import java.io.IOException
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SosManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn
    private lateinit var session: SessionManager
    private lateinit var manager: SosManager
    private lateinit var store: SosSettingsStore
    @Volatile private var offline = false
    /** Runs once the server has answered the active-session lookup, before the app reads the answer. */
    @Volatile private var onActiveAnswered: (() -> Unit)? = null

    @Before
    fun setUp() = runBlocking {
        // The second argument is the pairing code the backend accepts, the same code enrollDevice
        // sends below.
        backend = BackendStandIn(
            """{"id":"child-1","tenant_id":"family-1","display_name":"Sam","guardians":[{"id":"g1","name":"Alex"}]}""",
            "AB12CD",
        )
        session = SessionManager(context)
        // The Koin-built SelbenexApi's Retrofit with the device-secret header, and a switch that cuts
        // the network.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (offline) throw IOException("offline")
            // The secret is read on every request, so a request made while no secret is stored
            // goes without the header and later ones carry it; runBlocking turns the suspend
            // getter into the synchronous value the interceptor needs.
            val secret = runBlocking { session.getDeviceSecret() }
            val response = chain.proceed(chain.request().newBuilder().apply { if (secret != null) header("X-Device-Secret", secret) }.build())
            // The hook runs after the server has answered but before the response goes back to
            // Retrofit, so the app has not read the answer yet; the field is cleared before
            // invoking, so each hook fires at most once.
            if (chain.request().url.encodedPath.endsWith("/sos/active")) onActiveAnswered?.also { onActiveAnswered = null }?.invoke()
            response
        }.build()
        val api = Retrofit.Builder().baseUrl(backend.baseUrl()).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(SelbenexApi::class.java)
        // body()!! makes setup fail at once if the backend refuses the code.
        val enrolled = api.enrollDevice(EnrollDeviceRequestDto("AB12CD", "hw-1", "android", "Pixel", "none", null)).body()!!
        // Storing the returned secret is what lets the interceptor authenticate every later call.
        session.saveEnrollment(enrolled.deviceId, enrolled.childId, enrolled.tenantId, enrolled.deviceSecret, 0L)

        // The fine-location grant, the enabled GPS provider and this fix are what the
        // manual-trigger test later finds at the server as lat 51.5007 and lng -0.1246.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 51.5007; longitude = -0.1246; accuracy = 12f; time = System.currentTimeMillis()
        })
        val gson = Gson()
        val db = SelbenexLocalDatabase.getInstance(context)
        // Kept in a field so a test can change the policy the manager reads from this same store.
        store = SosSettingsStore(context, gson)
        manager = SosManager(context, api, session, LocationSource(context, db, api, session), store, gson)
        // Koin serves this one manager to anything that asks for SosManager while the test runs.
        startKoin { modules(module { single { manager } }) }
        // WorkManager.initialize throws if the process has already initialised it, hence the
        // check.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
    }

    @After
    fun tearDown() {
        // Ends any session a test left active before Koin is stopped and the backend shuts down.
        if (manager.state.value.active) manager.resolve()
        stopKoin()
        backend.stop()
    }

    /**
     * Builds SosFlushWorker by hand on a direct executor, so doWork can be called and its Result
     * compared without WorkManager scheduling it; the progress and foreground updaters throw, so
     * the test fails if the worker tries either.
     */
    private fun flushWorker(): SosFlushWorker {
        val direct = Executor { it.run() }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            Dispatchers.Default, WorkManagerTaskExecutor(direct), Configuration.Builder().build().workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        return SosFlushWorker(context, params)
    }

    /**
     * Polls every 50 ms for up to 10 seconds, then fails with the named condition in the message.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    @Test
    fun manualTriggerReachesTheServerWithItsKindAndALocation() {
        // trigger marks the state active at once, while the session id only appears after the
        // server answers.
        manager.trigger(SosTrigger.MANUAL_BUTTON)
        assertTrue(manager.state.value.active)
        waitFor("the session id") { manager.state.value.sessionId != null }
        // single() also asserts that exactly one session was created.
        val sent = backend.sosSessions().single()
        assertEquals("manual_button", sent.get("trigger").asString)
        // The number the manager would dial is sent with the session.
        assertEquals(manager.emergencyNumber(), sent.get("emergency_number").asString)
        val fix = backend.sosLocations().first()
        assertEquals(51.5007, fix.get("lat").asDouble, 1e-6)
        assertEquals(-0.1246, fix.get("lng").asDouble, 1e-6)
        assertTrue(manager.state.value.guardiansReached)

        // The outcome passed to resolve is sent to the server along with the resolved status.
        manager.resolve("false_alarm")
        waitFor("the resolve") { backend.sosSessions().single().get("status").asString == "resolved" }
        assertEquals("false_alarm", backend.sosSessions().single().get("outcome").asString)
        assertFalse(manager.state.value.active)
    }

    @Test
    fun offlineTriggerWaitsInTheOutboxUntilTheFlushWorkerSendsIt() {
        // Set before the trigger, so creating the session fails on the network.
        offline = true
        manager.trigger(SosTrigger.WIDGET)
        // The failed trigger queues its flush as unique work under this name.
        waitFor("the flush worker to be queued") {
            WorkManager.getInstance(context).getWorkInfosForUniqueWork("selbenex_sos_flush").get().isNotEmpty()
        }
        assertTrue(manager.hasPending())
        assertEquals("queued_offline", manager.state.value.deliveryState)
        assertTrue(backend.sosSessions().isEmpty())

        // The queued worker, as WorkManager runs it: it retries while the network is down ...
        assertEquals(ListenableWorker.Result.retry(), runBlocking { flushWorker().doWork() })
        assertTrue(manager.hasPending())
        // ... and sends the outbox once it is back.
        offline = false
        assertEquals(ListenableWorker.Result.success(), runBlocking { flushWorker().doWork() })
        assertFalse(manager.hasPending())
        // The outbox keeps the trigger kind, so the session raised offline still reaches the
        // server as widget.
        assertEquals("widget", backend.sosSessions().single().get("trigger").asString)
    }

    @Test
    fun tapOnTheHomeScreenWidgetRaisesAnSos() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        // createWidget places a widget of SosTriggerReceiver, and refreshWidgets renders it so its
        // view holds the button.
        val id = widgets.createWidget(SosTriggerReceiver::class.java, R.layout.sos_widget)
        SosTriggerReceiver.refreshWidgets(context)
        widgets.getViewFor(id)!!.findViewById<View>(R.id.sos_widget_button)!!.performClick()
        // Work the click posts to the main looper runs only once the looper is idled, after which
        // the state can be active.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.state.value.active)
        assertEquals("widget", manager.state.value.trigger)
    }

    @Test
    fun emergencyNumberIsThePolicysElseTheCountryThePhoneIsIn() {
        val phone = shadowOf(context.getSystemService(TelephonyManager::class.java))
        // SIM country gb and network country us give 911 with no policy number, so the network
        // country decides.
        phone.setSimCountryIso("gb")
        phone.setNetworkCountryIso("us")
        assertEquals("911", manager.emergencyNumber())
        // The manager reads its policy from this same store, so the policy number 110 then decides
        // the dial intent.
        store.update(SosPolicyDto(emergencyNumber = "110"))
        assertEquals("tel:110", manager.dialIntent().data.toString())
    }

    @Test
    fun resolvingWhileResumeAsksTheServerKeepsTheSessionResolved() {
        manager.trigger(SosTrigger.MANUAL_BUTTON)
        waitFor("the session id") { manager.state.value.sessionId != null }
        // The collector appends on whichever thread emits, so the list is synchronized.
        val active = Collections.synchronizedList(ArrayList<Boolean>())
        // Dispatchers.Unconfined runs the collector right where each state is emitted, recording
        // the active flag of each state it sees.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch { manager.state.collect { active.add(it.active) } }
        // The hook resolves the session after the server has said it is active but before resume
        // applies that answer, the order this test covers.
        onActiveAnswered = { manager.resolve() }
        manager.resume()
        waitFor("the resolve") { backend.sosSessions().single().get("status").asString == "resolved" }
        // Leaves time for a late answer from resume to bring the session back before the states
        // are checked.
        Thread.sleep(1_000)
        // Stops the collector so the list no longer grows; dropWhile then drops the leading active
        // states, and any true left over would mean the session came back.
        watch.cancel()
        // once resolved, the session never comes back
        assertFalse(active.dropWhile { it }.contains(true))
    }

    @Test
    fun acknowledgementPushForThisSessionMarksItAcknowledged() {
        manager.trigger(SosTrigger.MANUAL_BUTTON)
        waitFor("the session id") { manager.state.value.sessionId != null }
        val id = manager.state.value.sessionId!!
        // An acknowledgement for another session id leaves this one unacknowledged.
        manager.onPush(mapOf("event" to "SOS_ACKNOWLEDGED", "session_id" to "another-session"))
        assertFalse(manager.state.value.acknowledged)
        // The id is sent upper-cased, so the match must ignore case.
        manager.onPush(mapOf("event" to "SOS_ACKNOWLEDGED", "session_id" to id.uppercase()))
        assertTrue(manager.state.value.acknowledged)
        // A close push for this session ends it without a local resolve call.
        manager.onPush(mapOf("event" to "SOS_CLOSED", "session_id" to id))
        assertFalse(manager.state.value.active)
    }
}
