package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import livekit.org.webrtc.SessionDescription

/** The outcome of one SDP step: [value] (the description made, or Unit once one is set) or the [error] text. */
class InputBuffer(@JvmField val value: Any?, @JvmField val error: String?)

/**
 * WebRTC's SDP callbacks turned into awaits. The create outcome (primary) and the set outcome
 * (secondary) are kept under [mutex]; an await that comes before its outcome waits in the pending
 * list, which [BufferDrain] hands back when the outcome arrives.
 * As FrameAwaiter's kind 1 state it also keeps the frames waiting on a [ChoreographerSource].
 */
open class SdpObserver(@JvmField val kind: Int = 0) : livekit.org.webrtc.SdpObserver {
    @JvmField val frames = ArrayList<PendingFrame>()

    /** Queues [frame] and asks [source] for a frame; the source answers with [sendFrame]. */
    fun register(frame: PendingFrame, source: ChoreographerSource): FrameRegistration {
        synchronized(frames) { frames.add(frame) }
        source.requestFrame(this)
        return FrameRegistration(this, frame)
    }

    /** Resumes every queued frame with its callback's result for [frameTimeNanos]. */
    fun sendFrame(frameTimeNanos: Long) {
        val due = synchronized(frames) { ArrayList(frames).also { frames.clear() } }
        for (frame in due) frame.continuation?.resumeWith(runCatching { frame.onFrame?.invoke(frameTimeNanos) })
    }

    @JvmField val mutex = Mutex()
    @JvmField var primaryInput: InputBuffer? = null
    @JvmField val primaryPending = ArrayList<CompletableDeferred<InputBuffer>>()
    @JvmField var secondaryInput: InputBuffer? = null
    @JvmField val secondaryPending = ArrayList<CompletableDeferred<InputBuffer>>()

    override fun onCreateSuccess(sdp: SessionDescription?) = deliver(InputBuffer(sdp, null), 0)

    override fun onCreateFailure(error: String?) = deliver(InputBuffer(null, error), 0)

    override fun onSetSuccess() = deliver(InputBuffer(Unit, null), 1)

    override fun onSetFailure(error: String?) = deliver(InputBuffer(null, error), 1)

    private fun deliver(outcome: InputBuffer, kind: Byte) {
        val waiting = runBlocking { BufferDrain(this@SdpObserver, outcome, kind).drain() } as List<*>
        @Suppress("UNCHECKED_CAST")
        for (waiter in waiting) (waiter as CompletableDeferred<InputBuffer>).complete(outcome)
    }

    /** The create outcome, at once if it came already. */
    suspend fun awaitCreate(): InputBuffer {
        val waiter = CompletableDeferred<InputBuffer>()
        mutex.withLock {
            primaryInput?.let { return it }
            primaryPending.add(waiter)
        }
        return waiter.await()
    }
}

/** The observer that [CreateAnswerSuspend] hands to WebRTC; step 1 is the answer's create step. */
class SdpResultObserver(@JvmField val step: Int) : SdpObserver() {
    suspend fun awaitResult(): InputBuffer = awaitCreate()
}
