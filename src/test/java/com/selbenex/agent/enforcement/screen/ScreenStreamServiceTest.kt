package com.selbenex.agent.enforcement.screen

import android.app.Application
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.selbenex.agent.enforcement.push.SelbenexFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ScreenStreamServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        ScreenStreamService.currentRoomId = null
    }

    @Test
    fun streamStartedByPushRecordsItsRoomAndStopsWithIt() {
        val push = Robolectric.buildService(SelbenexFirebaseMessagingService::class.java).create().get()
        push.onMessageReceived(
            RemoteMessage.Builder("server@fcm.googleapis.com").addData("event", "SCREEN_STREAM_START").addData("roomId", "room-7").build()
        )
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == ScreenStreamService::class.java.name }
        val controller = Robolectric.buildService(ScreenStreamService::class.java, intent).create().startCommand(0, 1)
        assertEquals("room-7", ScreenStreamService.currentRoomId)

        controller.get().stopStream("room-7")

        assertNull(ScreenStreamService.currentRoomId)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun startWithoutRoomStopsAtOnce() {
        val controller = Robolectric.buildService(ScreenStreamService::class.java, Intent(app, ScreenStreamService::class.java))
            .create().startCommand(0, 1)

        assertNull(ScreenStreamService.currentRoomId)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }
}
