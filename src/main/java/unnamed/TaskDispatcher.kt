/*
 * A coroutine dispatcher that forwards both the dispatch decision and each task to the dispatcher
 * it wraps. Two singletons each hold their own wrapper over Dispatchers.Default. Small factories
 * also make plain Jobs and scopes.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** A coroutine dispatcher that hands each task on to a real one. */
class TaskDispatcher(private val real: CoroutineDispatcher) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = real.isDispatchNeeded(context)
    override fun dispatch(context: CoroutineContext, block: Runnable) = real.dispatch(context, block)
}

object DispatcherProvider {
    @JvmField
    val dispatcher = TaskDispatcher(Dispatchers.Default)
}

object DispatchersDefault {
    @JvmField
    val dispatcher = TaskDispatcher(Dispatchers.Default)
}

object JobFactory {
    @JvmStatic
    fun create(): Job = Job()
}

/** A coroutine scope. */
interface TaskScope : CoroutineScope

object ScopeFactory {
    @JvmStatic
    fun create(context: CoroutineContext): TaskScope = object : TaskScope {
        // A Job is added only when the context lacks one. For example, Dispatchers.Default alone
        // gets a fresh Job, while a context that already has a Job keeps it, so cancelling that
        // Job cancels the scope's coroutines.
        override val coroutineContext: CoroutineContext = if (context[Job] != null) context else context + Job()
    }
}
