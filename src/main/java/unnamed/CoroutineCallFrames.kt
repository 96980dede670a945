package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/* What callSuspending (CoroutineCallsKt.kt, kotlinx.coroutines' withContextUndispatched) runs on. */

/** The context a call runs in. */
typealias ExecutionContext = CoroutineContext

/**
 * The frame of one callSuspending call: what the call saved before the block suspended. A resume
 * stores the result, marks the frame as resumed and re-enters callSuspending, which restores the
 * thread state and hands the result to the completion.
 */
class SuspendCallFrame(@JvmField val completion: Resumable) : Resumable {
    @JvmField var label = 0
    @JvmField var result: Any? = null
    @JvmField var savedValue: Any? = null
    lateinit var savedContext: ExecutionContext
    @JvmField var savedState: Any? = null

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        this.result = ResultChecks.valueOf(result)
        label = label or Int.MIN_VALUE
        val outcome = try {
            val value = callSuspending(savedContext, null, null, null, this)
            if (value === SuspensionState.COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion.resumeWith(outcome)
    }
}

/** The continuation a block runs under: the call's context, its result handed to the frame. */
class ContextContinuation(private val frame: Resumable, override val context: CoroutineContext) : Resumable {
    override fun resumeWith(result: Result<Any?>) = frame.resumeWith(result)
}

/** Starts a suspending block with a value and a continuation. */
object SuspendInvoker {
    @JvmStatic
    fun wrapAndInvoke(block: ((Any?, Any?) -> Any?)?, value: Any?, continuation: Resumable): Any? =
        block!!.invoke(value, continuation)
}

/**
 * kotlinx.coroutines' updateThreadContext and restoreThreadContext: installs the context's
 * thread-context elements on this thread, then puts back what they replaced, last first.
 */
object ThreadContextHelper {
    fun update(context: CoroutineContext, countOrElement: Any?): Any? =
        context.fold(ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()) { saved, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val installed = element as ThreadContextElement<Any?>
                saved.add(installed to installed.updateThreadContext(context))
            }
            saved
        }

    fun restore(context: CoroutineContext, oldState: Any?) {
        @Suppress("UNCHECKED_CAST")
        for ((element, state) in (oldState as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed()) {
            element.restoreThreadContext(context, state)
        }
    }
}

/** kotlinx.coroutines' threadContextElements: how many thread-context elements the context has. */
object ThreadContextHolder {
    fun createHolder(context: CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }
}

/** Kotlin's BooleanRef: a flag a lambda sets. */
class Flag {
    @JvmField var isSet = false
}

/** The inputs of a derived Boolean: an owner whose snapshot the test reads, and a state. */
class PredicateInputs(@JvmField val owner: Owner, @JvmField val state: androidx.compose.runtime.State<*>) {
    fun interface Owner {
        fun snapshot(): Any?
    }
}
