package unnamed

import android.app.Application
import android.content.Intent
import com.selbenex.agent.enforcement.screen.ScreenStreamService
import kotlinx.coroutines.runBlocking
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
class StateEventCollectorTest {
    @After
    fun tearDown() {
        ScreenStreamService.currentRoomId = null
    }

    @Test
    fun guardianLeavingStopsOnlyTheStreamOfItsRoom() = runBlocking {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScreenStreamService::class.java)
            .putExtra(ScreenStreamService.EXTRA_ROOM_ID, "room-A")
        val service = Robolectric.buildService(ScreenStreamService::class.java, intent).create().startCommand(0, 1).get()

        StateEventCollector("room-B", service, 8).emit(GuardianLeftRoom)
        assertEquals("room-A", ScreenStreamService.currentRoomId)
        assertFalse(shadowOf(service).isStoppedBySelf)

        StateEventCollector("room-A", service, 8).emit(GuardianLeftRoom)
        assertNull(ScreenStreamService.currentRoomId)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
