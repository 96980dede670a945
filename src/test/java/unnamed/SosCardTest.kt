package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.selbenex.agent.ScreenReader
import com.selbenex.agent.data.remote.dto.ConfirmedContactDto
import com.selbenex.agent.enforcement.sos.SosState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The SOS card body (SosCard.java) drawn through the composer bridge. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SosCardTest {
    private val events = mutableListOf<String>()
    private val sister = ConfirmedContactDto(id = "c1", name = "Ana", phone = "123", relationship = "Sister")

    private fun card(state: SosState, contacts: List<ConfirmedContactDto>) = SosCard(
        state, null, { events += "trigger" }, contacts, null, "Send SOS",
        { contact: Any? -> events += "call ${(contact as ConfirmedContactDto).phone}" },
        { events += "cancel" }, { events += "dismiss" },
    )

    @Test
    fun idleCardSendsTheAlertAndCallsAContact() {
        val activity = show { card(SosState(), listOf(sister)).invoke(null, ComposerAdapter.of(currentComposer), 0) }
        val text = ScreenReader.visibleText(activity)
        assertTrue(text.containsAll(listOf("Emergency SOS", "Press the button to alert your family.", "Emergency contacts", "Ana", "Sister • 123")))
        assertFalse(text.contains("Cancel SOS"))

        ScreenReader.clickButton(activity, "Send SOS")
        ScreenReader.clickButton(activity, "Call")
        assertEquals(listOf("trigger", "call 123"), events)
    }

    @Test
    fun activeCardShowsTheDeliveryStateAndItsActions() {
        val queued = SosState(active = true, deliveryState = "queued_offline")
        val activity = show { card(queued, emptyList()).invoke(null, ComposerAdapter.of(currentComposer), 0) }
        val text = ScreenReader.visibleText(activity)
        assertTrue(text.containsAll(listOf("SOS is active", "Cancel SOS", "Dismiss")))
        assertTrue(text.contains("No connection. Your alert will be sent as soon as you are back online."))
        assertFalse(text.contains("Emergency contacts"))

        ScreenReader.clickButton(activity, "Cancel SOS")
        assertEquals(listOf("cancel"), events)
    }

    private fun show(body: @Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        ContentSetter.set(activity) { Column { body() } }
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        return activity
    }
}
