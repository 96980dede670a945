package unnamed

import kotlinx.coroutines.runBlocking
import livekit.org.webrtc.MediaConstraints
import livekit.org.webrtc.PeerConnection
import livekit.org.webrtc.SdpObserver
import livekit.org.webrtc.SessionDescription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CreateAnswerSuspendTest {

    /** A peer connection whose engine answers through the observer only (no native library here). */
    private class Peer(val answer: (SdpObserver) -> Unit) : PeerConnection({ 0L }) {
        override fun createAnswer(observer: SdpObserver, constraints: MediaConstraints) = answer(observer)
    }

    @Test
    fun answerThatArrivesLaterIsReturned() = runBlocking {
        val sdp = SessionDescription(SessionDescription.Type.ANSWER, "v=0\r\n")
        val peer = Peer { observer -> Thread { Thread.sleep(50); observer.onCreateSuccess(sdp) }.start() }

        val outcome = CreateAnswerSuspend().createAnswer(peer) as InputBuffer

        assertSame(sdp, outcome.value)
        assertNull(outcome.error)
    }

    @Test
    fun failureGivenDuringTheCallIsReturned() = runBlocking {
        val outcome = CreateAnswerSuspend().createAnswer(Peer { it.onCreateFailure("no remote offer") }) as InputBuffer

        assertEquals("no remote offer", outcome.error)
        assertNull(outcome.value)
    }
}
