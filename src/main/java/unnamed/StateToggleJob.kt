/*
 * Two coroutine bodies share fields whose meaning depends on the variant. In variant 0, subject is
 * the AnimatedValue, payload the MotionSpec and handler a callback run after the animation. In
 * variant 1, payload is the press holder, handler an optional InteractionSink, and subject is set
 * to the holder just before emitting so the resume path can clear it. create rebuilds the job
 * through the matching constructor and invoke runs it. enabled chooses either the animation target
 * or the kind of event.
 */
package unnamed

/**
 * Suspend block with two variants: 0 animates a toggle to 1f/0f and then runs a callback,
 * 1 finishes a pending press by emitting a release or cancel event.
 */
class StateToggleJob : SuspendBlock, (Any?, Any?) -> Any? {
    @JvmField var started = false
    @JvmField val variant: Byte
    /**
     * This field is mutable because variant 1 stores the press holder here before suspending;
     * variant 0 sets it in its constructor.
     */
    @JvmField var subject: Any? = null
    @JvmField val enabled: Boolean
    @JvmField val payload: Any?
    @JvmField val handler: Any?

    constructor(
        animated: AnimatedValue,
        enabled: Boolean,
        spec: MotionSpec,
        onDone: () -> Any?,
        continuation: Resumable?
    ) : super(2, continuation) {
        variant = 0
        subject = animated
        this.enabled = enabled
        payload = spec
        handler = onDone
    }

    constructor(
        pressState: MutableHolder,
        enabled: Boolean,
        interactions: InteractionSink?,
        continuation: Resumable?
    ) : super(2, continuation) {
        variant = 1
        payload = pressState
        this.enabled = enabled
        handler = interactions
    }

    /**
     * The casts assume the field types fixed by the constructor that created this job's variant.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        val variant = this.variant
        val handler = this.handler
        val payload = this.payload
        when (variant.toInt()) {
            0 -> {
                val animated = subject as AnimatedValue
                val spec = payload as MotionSpec
                val onDone = handler as () -> Any?
                return StateToggleJob(animated, enabled, spec, onDone, completion)
            }
            else -> return StateToggleJob(payload as MutableHolder, enabled, handler as InteractionSink?, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val scope = p1 as TaskScope
        val completion = p2 as Resumable
        when (variant.toInt()) {
            0 -> return (create(scope, completion) as StateToggleJob).invokeSuspend(unit)
            else -> return (create(scope, completion) as StateToggleJob).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        val variant = this.variant
        val unit: Any? = Unit
        val handler = this.handler
        val enabled = this.enabled
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        val payload = this.payload
        when (variant.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailed(resumeValue)
                } else {
                    ResultChecks.throwIfFailed(resumeValue)
                    val animated = subject as AnimatedValue
                    // enabled true animates to 1f, and false animates to 0f.
                    val targetValue: Float = if (enabled) 1.0f else 0.0f
                    val spec = payload as MotionSpec
                    this.started = true
                    // If the animation suspends, resuming skips straight to the callback after a
                    // failure check.
                    if (AnimatedValue.animateTo(animated, targetValue, spec, this) === suspended) {
                        return suspended
                    }
                }
                (handler as () -> Any?).invoke()
                return unit
            }
            else -> {
                var pressState = payload as MutableHolder
                val started = this.started
                if (started) {
                    if (!started) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pressState = subject as MutableHolder
                    ResultChecks.throwIfFailed(resumeValue)
                } else {
                    ResultChecks.throwIfFailed(resumeValue)
                    // With no pending press, the job ends immediately and the holder is left
                    // unchanged.
                    val press = pressState.getValue() as PressEvent? ?: return unit
                    val interactions = handler as InteractionSink?
                    val event: InteractionEvent = if (enabled) PressReleaseEvent(press) else PressCancelEvent(press)
                    // With no sink, no event is emitted, but the holder is still cleared below.
                    if (interactions != null) {
                        // The holder is kept here so the resume path clears the same holder.
                        subject = pressState
                        this.started = true
                        if (interactions.emit(event, this) === suspended) {
                            return suspended
                        }
                    }
                }
                // The pending press is cleared after the event is emitted, or straight away when
                // there is no sink.
                pressState.setValue(null)
                return unit
            }
        }
    }
}
