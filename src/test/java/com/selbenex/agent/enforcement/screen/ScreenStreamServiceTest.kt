/*
 * Tests ScreenStreamService, with two pieces of shared state: StreamRoom.joined, a map from room
 * id to room, and the service's static currentRoomId. Both are reset after each test. A
 * SCREEN_STREAM_START push starts the service with a room id; the service joins and publishes, and
 * stops itself when the guardian leaves or the room closes. A later start for another room leaves
 * the earlier room, whose events then no longer stop the service. A start without a room id stops
 * at once.
 */
package com.selbenex.agent.enforcement.screen

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.selbenex.agent.enforcement.push.SelbenexFirebaseMessagingService
import com.selbenex.agent.stream.StreamRoom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        // Static state outlives the service instance, so it is cleared here for the next test.
        ScreenStreamService.currentRoomId = null
        StreamRoom.joined.clear()
    }

    @Test
    fun pushJoinsTheRoomAndTheGuardianLeavingStopsTheStream() {
        val push = Robolectric.buildService(SelbenexFirebaseMessagingService::class.java).create().get()
        push.onMessageReceived(
            RemoteMessage.Builder("server@fcm.googleapis.com").addData("event", "SCREEN_STREAM_START").addData("roomId", "room-7").build()
        )
        // Takes started intents until the stream service's one, skipping other services; when the
        // record runs out first, first() throws.
        val intent = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == ScreenStreamService::class.java.name }
        // The push only records the start intent, so the service is built and started by hand with
        // that same intent.
        val service = Robolectric.buildService(ScreenStreamService::class.java, intent).create().startCommand(0, 1).get()
        val room = StreamRoom.joined.getValue("room-7")
        assertTrue(room.publishing)

        room.guardianLeaves()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shadowOf(service).isStoppedBySelf)
        assertNull(ScreenStreamService.currentRoomId)
        assertFalse(room.publishing)
        assertFalse(StreamRoom.joined.containsKey("room-7"))
    }

    @Test
    fun anEarlierRoomsEventsDoNotStopTheStream() {
        val controller = Robolectric.buildService(ScreenStreamService::class.java, roomIntent("room-A")).create().startCommand(0, 1)
        val roomA = StreamRoom.joined.getValue("room-A")
        // The same service instance gets a second start, for room-B, with start id 2.
        controller.withIntent(roomIntent("room-B")).startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(StreamRoom.joined.containsKey("room-A"))

        // After the switch, events from room-A no longer concern the service, which keeps room-B.
        roomA.guardianLeaves()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(controller.get()).isStoppedBySelf)
        assertEquals("room-B", ScreenStreamService.currentRoomId)

        // Closing the current room stops the service just as the guardian leaving does.
        StreamRoom.joined.getValue("room-B").close()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertNull(ScreenStreamService.currentRoomId)
        assertTrue(StreamRoom.joined.isEmpty())
    }

    private fun roomIntent(roomId: String) =
        Intent(app, ScreenStreamService::class.java).putExtra(ScreenStreamService.EXTRA_ROOM_ID, roomId)

    @Test
    fun startWithoutRoomStopsAtOnce() {
        val controller = Robolectric.buildService(ScreenStreamService::class.java, Intent(app, ScreenStreamService::class.java))
            .create().startCommand(0, 1)

        assertNull(ScreenStreamService.currentRoomId)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }
}
