/*
 * Tests the push service against a Koin graph from DeviceTestKoin that talks to a local backend.
 * The first test sends a REMOTE_UNLOCK data message and waits for the unique RemoteUnlockWorker
 * work. It then checks that enrollment, the device secret and the device admin are gone and that
 * the watchdog was stopped. The second test checks token upload: a failed token fetch sends
 * nothing, while onNewToken reaches both the server and the session.
 */
package com.selbenex.agent.enforcement.push

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.os.Looper
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.selbenex.agent.DeviceTestKoin
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.enforcement.service.SelbenexWatchdogService
import com.selbenex.agent.enforcement.worker.RemoteUnlockWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SelbenexFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test instance gets its own backend, stopped with Koin in tearDown so that the next test
     * can start a fresh graph.
     */
    private val backend = DeviceTestKoin.backend()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun remoteUnlockPushUnpairsTheDeviceWithAdminOff() {
        val koin = DeviceTestKoin.start(app, backend)
        DeviceTestKoin.pair(koin)
        val admin = koin.get<DeviceAdminManager>()
        // The admin is made active first so the test can see the unlock turn it off.
        shadowOf(app.getSystemService(DevicePolicyManager::class.java)).setActiveAdmin(admin.adminComponentName)
        // WorkManager is set up before the push so that the work the message enqueues can run.
        DeviceTestKoin.startWorkManager(app)

        val service = Robolectric.buildService(SelbenexFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("server@fcm.googleapis.com").addData("event", "REMOTE_UNLOCK").build())

        val work = WorkManager.getInstance(app)
        // Up to 200 rounds of idling the main looper so that posted work proceeds, with a 50 ms
        // sleep while any work is unfinished; once all are finished, later rounds skip the sleep.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (work.getWorkInfosForUniqueWork(RemoteUnlockWorker.WORK_NAME).get().all { it.state.isFinished }) return@repeat
            Thread.sleep(50)
        }
        // single() also requires exactly one work item under that unique name.
        assertTrue(work.getWorkInfosForUniqueWork(RemoteUnlockWorker.WORK_NAME).get().single().state.isFinished)
        val session = koin.get<SessionManager>()
        assertFalse(session.isEnrolledFast())
        assertNull(runBlocking { session.getDeviceSecret() })
        assertFalse(admin.isAdminActive())
        assertEquals(SelbenexWatchdogService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun aNewTokenReachesTheServerAndAFailedFetchSendsNothing() = runBlocking {
        val koin = DeviceTestKoin.start(app, backend)
        DeviceTestKoin.pair(koin)
        val session = koin.get<SessionManager>()
        // Reads push_token from the only device; a JSON null counts as no token.
        fun serverToken() = backend.devices().single().get("push_token")?.takeUnless { it.isJsonNull }?.asString
        // no Firebase project in this build: the token fetch fails and is only logged
        val job = Job()
        // The fetch runs as children of this job on the IO dispatcher, and joining them ensures it
        // has failed before the check.
        SelbenexFirebaseMessagingService.syncFcmToken(CoroutineScope(job + Dispatchers.IO), session, koin.get<SelbenexApi>())
        job.children.forEach { it.join() }
        assertNull(serverToken())

        Robolectric.buildService(SelbenexFirebaseMessagingService::class.java).create().get().onNewToken("token-1")
        // The upload from onNewToken runs in the background, so the server is polled for up to 250
        // × 20 ms.
        repeat(250) { if (serverToken() == null) Thread.sleep(20) }
        assertEquals("token-1", serverToken())
        assertEquals("token-1", session.getFcmToken())
    }
}
