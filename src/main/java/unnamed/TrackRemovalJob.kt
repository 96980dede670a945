/*
 * Coroutine body that waits 150 ms and then calls the owner's handleTrack with the same track,
 * sid, listener and receiver, but with the attempt count reduced by one. create copies every field
 * into a new instance bound to the caller's continuation. started marks the resume that follows
 * the delay.
 */
package unnamed

import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.RtpReceiver

/** Waits 150 ms and hands the track back to [owner] with one attempt fewer. */
class TrackRemovalJob(
    @JvmField val owner: RemoteTrackOwner,
    @JvmField val track: MediaStreamTrack,
    @JvmField val trackSid: String,
    @JvmField val listener: TrackListener,
    @JvmField val receiver: RtpReceiver,
    @JvmField val attempt: Int,
    continuation: Resumable?
) : SuspendBlock(2, continuation), (Any?, Any?) -> Any? {
    @JvmField var started = false

    override fun create(value: Any?, completion: Resumable): Resumable {
        val receiver = this.receiver
        val attempt = this.attempt
        return TrackRemovalJob(owner, track, trackSid, listener, receiver, attempt, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as TaskScope, p2 as Resumable) as TrackRemovalJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        val started = this.started
        if (started) {
            if (!started) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwIfFailed(resumeValue)
        } else {
            ResultChecks.throwIfFailed(resumeValue)
            // Set before the delay, so the resume after the delay goes straight to the handleTrack
            // call.
            this.started = true
            val delayed = Delays.delayMillis(150L, this)
            val suspended = SuspensionState.COROUTINE_SUSPENDED
            if (delayed === suspended) {
                return suspended
            }
        }
        // For example, attempt 3 passes 2; this job does not check whether the count has reached
        // zero.
        val remaining = attempt - 1
        owner.handleTrack(track, trackSid, listener, receiver, remaining)
        return Unit
    }
}
