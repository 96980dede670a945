package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Applies the transform to each value and emits its result.
internal fun <T, R> emitTransformed(transform: suspend (T) -> R): suspend FlowCollector<R>.(T) -> Unit =
    { input -> emit(transform(input)) }

// Applies the transform to the first two values of the array and emits its result.
@Suppress("UNCHECKED_CAST")
internal fun <T1, T2, R> emitTransformedPair(
    transform: suspend (T1, T2) -> R
): suspend FlowCollector<R>.(Array<Any?>) -> Unit =
    { values -> emit(transform(values[0] as T1, values[1] as T2)) }
