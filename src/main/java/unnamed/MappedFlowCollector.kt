/*
 * Coroutine body that wraps a MutableHolder and the launching scope's context in a StateScope,
 * then runs a suspending block against it. create stores the TaskScope passed to invoke. On its
 * first run, invokeSuspend reads that scope, builds the StateScope and calls block with this job
 * as continuation. On a resume, the block's result is only checked for failure and the job
 * completes with Unit. Both variants follow identical steps.
 */
package unnamed

/** Runs [block] against a [StateScope] built from [flow] and the launching scope's context. */
class MappedFlowCollector(
    @JvmField val block: (Any?, Any?) -> Any?,
    @JvmField val flow: MutableHolder,
    continuation: Resumable?,
    @JvmField val variant: Byte
) : SuspendBlock(2, continuation), (Any?, Any?) -> Any? {
    @JvmField var started = false
    /**
     * Holds the TaskScope given to create; invokeSuspend casts it on its first run, so create must
     * have run before that.
     */
    @JvmField var scope: Any? = null

    override fun create(value: Any?, completion: Resumable): Resumable {
        when (variant.toInt()) {
            0 -> {
                val flow = this.flow
                val collector = MappedFlowCollector(block, flow, completion, 0)
                // value is the TaskScope handed to invoke; storing it lets invokeSuspend read the
                // scope's current context.
                collector.scope = value
                return collector
            }
            else -> {
                val flow = this.flow
                val collector = MappedFlowCollector(block, flow, completion, 1)
                collector.scope = value
                return collector
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val scope = p1 as TaskScope
        val completion = p2 as Resumable
        when (variant.toInt()) {
            0 -> return (create(scope, completion) as MappedFlowCollector).invokeSuspend(unit)
            else -> return (create(scope, completion) as MappedFlowCollector).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        val variant = this.variant
        // Unless the block suspends, the job completes with Unit rather than the block's return
        // value.
        var outcome: Any? = Unit
        val flow = this.flow
        val block = this.block
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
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
                    val scope = this.scope as TaskScope
                    // The StateScope pairs the holder with the launching scope's current context.
                    val stateScope = StateScope(flow, scope.currentContext())
                    // Set before block is called, so a later resume is treated as completion.
                    this.started = true
                    if (block.invoke(stateScope, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        // Resume path: a failure is rethrown; otherwise Unit is returned.
                        ResultChecks.throwIfFailed(resumeValue)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailed(resumeValue)
                    val scope = this.scope as TaskScope
                    val stateScope = StateScope(flow, scope.currentContext())
                    this.started = true
                    if (block.invoke(stateScope, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
