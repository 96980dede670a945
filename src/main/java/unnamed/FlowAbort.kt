package unnamed

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/** kotlinx.coroutines' AbortFlowException: a collector throws it to stop its flow early; only its owner catches it. */
class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    fun checkOwnership(owner: Any) {
        if (this.owner !== owner) throw this
    }
}

/** kotlinx.coroutines' NULL marker: no value yet. */
@JvmField
val NULL = TokenMarker("NULL", 0)

/** A collector that hands each value to its action, which runs with the collector as receiver. */
class ValueCollector(@JvmField val initial: Any?, private val action: suspend ValueCollector.(Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = action(value)
}

/** A collector that hands on to its action only the values that pass the predicate. */
class PredicateCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val action: suspend PredicateCollector<T>.(T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (predicate(value)) action(value)
    }
}
