/*
 * Coroutine body that starts an animation on an AnimatedValue. It sets the state's velocity from
 * value through the converter, sets the target and the running flag, and snapshots the current
 * state. It then hands the snapshot, flow, timeout and a FrameStep to AnimationLoop.run. The
 * snapshot and a BoundFlag are stored in fields before running, so the resume path can reach them,
 * and the end reason is read from the flag. Each CancellationException caught on either path ends
 * the owner's animation before it is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Runs [flow] on [owner] starting from [value], and reports whether a bound was reached.
 * The owner's animation is always ended, also on cancellation.
 */
class TransactionJob(
    @JvmField val owner: AnimatedValue,
    @JvmField val value: Any?,
    @JvmField val flow: TargetAnimation,
    @JvmField val timeout: Long,
    continuation: Resumable?
) : SuspendBlock(1, continuation), (Any?) -> Any? {
    @JvmField var result: AnimationSnapshot? = null
    /**
     * The same flag is given to the FrameStep; its reached value after the loop picks the end
     * reason.
     */
    @JvmField var boundFlagHolder: BoundFlag? = null
    @JvmField var started = false

    override fun create(completion: Resumable): Resumable {
        val flow = this.flow
        val timeout = this.timeout
        return TransactionJob(owner, value, flow, timeout, completion)
    }

    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Resumable) as TransactionJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        val flow = this.flow
        val started = this.started
        val owner = this.owner
        var boundFlag: BoundFlag? = null
        var snapshot: AnimationSnapshot? = null
        if (started) {
            if (!started) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            boundFlag = boundFlagHolder
            snapshot = result
            try {
                // A cancellation delivered on resume also ends the animation before it propagates;
                // other failures propagate without ending it.
                ResultChecks.throwIfFailed(resumeValue)
            } catch (e: CancellationException) {
                owner.endAnimation()
                throw e
            }
        } else {
            ResultChecks.throwIfFailed(resumeValue)
            var outcome: Any? = null
            try {
                // value is converted into a vector and becomes the starting velocity, not the
                // starting position.
                owner.state.velocity = owner.converter.toVector.invoke(value) as MotionVector
                val target = flow.targetValue
                owner.targetState.setValue(target)
                owner.runningState.setValue(true)
                val current = owner.state
                val currentValue = current.valueState.getValue()
                val velocity = MotionVectors.copy(current.velocity)
                val lastFrameTime = current.lastFrameTime
                val running = current.running
                // The snapshot starts from the live value, the velocity, the last frame time and
                // the running flag.
                snapshot = AnimationSnapshot(current.converter, currentValue, velocity, lastFrameTime, Long.MIN_VALUE, running)
                boundFlag = BoundFlag()
                val timeout = this.timeout
                val frameStep = FrameStep(owner, snapshot, boundFlag, 1)
                // Both are stored before the run, so a resume after suspension reads the same
                // snapshot and flag.
                this.result = snapshot
                this.boundFlagHolder = boundFlag
                this.started = true
                outcome = AnimationLoop.run(snapshot, flow, timeout, frameStep, this)
            } catch (e: CancellationException) {
                owner.endAnimation()
                throw e
            }
            val suspended = SuspensionState.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        try {
            // A flag with reached true ends as BoundReached, and anything else ends as Finished;
            // the animation is ended before the outcome is returned.
            val reason = if (boundFlag!!.reached) EndReason.BoundReached else EndReason.Finished
            owner.endAnimation()
            return AnimationOutcome(snapshot, reason, 2)
        } catch (e: CancellationException) {
            owner.endAnimation()
            throw e
        }
    }
}
