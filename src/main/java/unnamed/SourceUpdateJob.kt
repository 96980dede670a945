/*
 * Coroutine bodies that act on the owner node's gestureLogic with one Long value kept in duration.
 * Variant 0 unpacks that Long from a PackedVector argument and passes it to
 * GestureActions.applyVector. The other variants use the Long fixed at construction and either run
 * it through runWithPriority or complete with a fixed boolean. create and invoke produce a fresh
 * job bound to the caller's continuation, and started tells invokeSuspend whether it is starting
 * or being resumed. Variant 0 returns the result of applyVector, while variants 1 to 3 complete
 * with Unit.
 */
package unnamed

/**
 * Suspend block driving [GestureLogic] with a packed value: variant 0 applies it,
 * 1 runs a [VectorStep] with user-input priority, 2 and 3 complete with true/false.
 */
class SourceUpdateJob : SuspendBlock, (Any?, Any?) -> Any? {
    @JvmField var started = false
    @JvmField val variant: Byte
    @JvmField val owner: GestureNode
    /**
     * For variant 0, this is assigned after construction from the PackedVector argument; for the
     * other variants, it is copied from the creating job.
     */
    @JvmField var duration: Long = 0L

    constructor(owner: GestureNode, duration: Long, continuation: Resumable?, variant: Byte) : super(2, continuation) {
        this.variant = variant
        this.owner = owner
        this.duration = duration
    }

    /**
     * The variant 0 constructor leaves duration at 0 until create or invoke assigns the packed
     * value.
     */
    constructor(owner: GestureNode, continuation: Resumable?) : super(2, continuation) {
        variant = 0
        this.owner = owner
    }

    override fun create(value: Any?, completion: Resumable): Resumable {
        when (variant.toInt()) {
            0 -> {
                val job = SourceUpdateJob(owner, completion)
                // Variant 0 takes its value from the argument and ignores its own duration: a
                // PackedVector whose packed is 42 yields duration 42.
                job.duration = (value as PackedVector).packed
                return job
            }
            1 -> {
                val duration = this.duration
                // Variants 1 to 3 ignore value and reuse this job's duration.
                return SourceUpdateJob(owner, duration, completion, 1)
            }
            2 -> {
                val duration = this.duration
                return SourceUpdateJob(owner, duration, completion, 2)
            }
            else -> {
                val duration = this.duration
                return SourceUpdateJob(owner, duration, completion, 3)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        when (variant.toInt()) {
            0 -> {
                // Variant 0 skips create and builds the job here; its first argument must be a
                // PackedVector, and a TaskScope would fail this cast.
                val packed = (p1 as PackedVector).packed
                val completion = p2 as Resumable
                val job = SourceUpdateJob(owner, completion)
                job.duration = packed
                return job.invokeSuspend(unit)
            }
            // The other variants expect a TaskScope first and go through create.
            1 -> return (create(p1 as TaskScope, p2 as Resumable) as SourceUpdateJob).invokeSuspend(unit)
            2 -> return (create(p1 as TaskScope, p2 as Resumable) as SourceUpdateJob).invokeSuspend(unit)
            else -> return (create(p1 as TaskScope, p2 as Resumable) as SourceUpdateJob).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        val variant = this.variant
        var outcome: Any? = Unit
        val owner = this.owner
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                var applied = resumeValue
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwIfFailed(resumeValue)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        applied = null
                    }
                } else {
                    ResultChecks.throwIfFailed(resumeValue)
                    val duration = this.duration
                    this.started = true
                    // Unlike the other variants, variant 0 makes the result of applyVector the
                    // job's result.
                    applied = GestureActions.applyVector(owner.gestureLogic, duration, this)
                    if (applied === suspended) {
                        applied = suspended
                    }
                }
                return applied
            }
            1 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwIfFailed(resumeValue)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailed(resumeValue)
                    val logic = owner.gestureLogic
                    // A new VectorStep is built from the stored value, with null as its second
                    // argument.
                    val step = VectorStep(this.duration, null)
                    this.started = true
                    // This job is the continuation, so a suspension resumes into the started
                    // branch, which only checks for failure.
                    if (logic.runWithPriority(MutationPriority.UserInput, step, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwIfFailed(resumeValue)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailed(resumeValue)
                    val logic = owner.gestureLogic
                    val duration = this.duration
                    this.started = true
                    // Variant 2 passes true where variant 3 passes false; otherwise the two
                    // variants are the same.
                    if (logic.complete(duration, true, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwIfFailed(resumeValue)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailed(resumeValue)
                    val logic = owner.gestureLogic
                    val duration = this.duration
                    this.started = true
                    if (logic.complete(duration, false, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
