/*
 * Runs a suspending block with a thread context element installed, using two states held in a
 * SuspendCallFrame. State 0 installs the context, stores it in the frame and calls the block;
 * state 1 handles the resume after the block suspended. On a normal return, and on an exception
 * thrown inside either try block, the state returned by ThreadContextHelper.update is passed back
 * to restore.
 */
package unnamed

/**
 * Invokes [block] with [value] while [context] is installed as the thread context,
 * restoring the previous thread state once the call has finished or failed.
 */
fun callSuspending(
    context: ExecutionContext,
    value: Any?,
    countOrElement: Any?,
    block: ((Any?, Any?) -> Any?)?,
    continuation: Resumable
): Any? {
    var activeContext = context
    val frame: SuspendCallFrame
    // Reuse the caller's frame when it is being resumed, otherwise start a new one.
    if (continuation is SuspendCallFrame && (continuation.label and Int.MIN_VALUE) != 0) {
        continuation.label -= Int.MIN_VALUE
        frame = continuation
    } else {
        frame = SuspendCallFrame(continuation)
    }
    var outcome = frame.result
    val savedState: Any?
    when (frame.label) {
        0 -> {
            ResultChecks.throwIfFailed(outcome)
            savedState = ThreadContextHelper.update(activeContext, countOrElement)
            try {
                // These values are saved before the call so the resume path can restore with the
                // same context and state.
                frame.savedValue = value
                frame.savedContext = activeContext
                frame.savedState = savedState
                // The label advances before the block is invoked, so a resume lands in state 1.
                frame.label = 1
                val wrapped = ContextContinuation(frame, activeContext)
                outcome = if (block == null) {
                    SuspendInvoker.wrapAndInvoke(block, value, wrapped)
                } else {
                    block.invoke(value, wrapped)
                }
            } catch (e: Throwable) {
                ThreadContextHelper.restore(activeContext, savedState)
                throw e
            }
            val suspended = SuspensionState.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                // While suspended, the context stays installed; the restore happens only after a
                // resume through state 1.
                return suspended
            }
        }
        1 -> {
            savedState = frame.savedState
            activeContext = frame.savedContext
            try {
                ResultChecks.throwIfFailed(outcome)
            } catch (e: Throwable) {
                ThreadContextHelper.restore(activeContext, savedState)
                throw e
            }
        }
        else -> {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
    }
    ThreadContextHelper.restore(activeContext, savedState)
    return outcome
}
