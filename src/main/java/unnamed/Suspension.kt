package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/* The names the Java suspend lambdas use for Kotlin's coroutine machinery. */

/** A continuation. */
typealias Resumable = Continuation<Any?>

/** Kotlin's marker for "suspended, the result comes later". */
object SuspensionState {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** Kotlin's throwOnFailure: the value a resumed frame gets is either the result or a Failure. */
object ResultChecks {
    class Failure(@JvmField val exception: Throwable)

    @JvmStatic
    fun throwIfFailed(value: Any?) {
        if (value is Failure) throw value.exception
    }

    @JvmStatic
    fun valueOf(result: Result<Any?>): Any? = result.fold({ it }, { Failure(it) })
}

object Errors {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}

/**
 * A suspend lambda's frame (Kotlin's SuspendLambda): create makes a fresh frame for a call, every
 * resume runs invokeSuspend, and a result that is not COROUTINE_SUSPENDED goes to the completion.
 */
abstract class SuspendBlock(@JvmField val arity: Int, @JvmField val completion: Resumable?) : Resumable {
    override val context: CoroutineContext
        get() = completion!!.context

    abstract fun invokeSuspend(resumeValue: Any?): Any?

    open fun create(completion: Resumable): Resumable =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, completion: Resumable): Resumable =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(ResultChecks.valueOf(result))
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
