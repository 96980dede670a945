/*
 * Suspending terminal operators that collect a flow only until its first element, or the first one
 * passing a predicate, and then return it. Each installs a collector whose callback stores the
 * value and throws AbortFlowException to stop the upstream. The caller catches that exception,
 * checks it against its own collector and checks the coroutine is still active. The NULL sentinel
 * lets first and firstMatching tell an empty flow apart from a null element.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow

suspend fun <T> Flow<T>.first(): T {
    var result: Any? = NULL
    // Stores the first element and aborts the collection right after it.
    val collector = ValueCollector(result) {
        result = it
        throw AbortFlowException(this)
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        e.checkOwnership(owner = collector)
        coroutineContext.ensureActive()
    }

    if (result === NULL) throw NoSuchElementException("Expected at least one element")
    @Suppress("UNCHECKED_CAST")
    return result as T
}

suspend inline fun <T> Flow<T>.firstMatching(noinline predicate: suspend (T) -> Boolean): T {
    var result: Any? = NULL
    val collector = PredicateCollector(predicate) {
        result = it
        throw AbortFlowException(this)
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        e.checkOwnership(owner = collector)
        coroutineContext.ensureActive()
    }

    if (result === NULL) throw NoSuchElementException("Expected at least one element matching the predicate")
    @Suppress("UNCHECKED_CAST")
    return result as T
}

suspend fun <T> Flow<T>.firstOrNull(): T? {
    // Starts at null rather than NULL, so an empty flow and a flow whose first element is null
    // both return null.
    var result: Any? = null
    val collector = ValueCollector(result) {
        result = it
        throw AbortFlowException(this)
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        e.checkOwnership(owner = collector)
        coroutineContext.ensureActive()
    }
    @Suppress("UNCHECKED_CAST")
    return result as T?
}
