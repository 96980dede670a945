package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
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

/**
 * A merged class of two flow helpers: a collector that hands on to its action only the values that
 * pass the predicate (first matching), and kotlinx.coroutines' emit reference of an undispatched
 * collector (mode 10), the suspend function (value) -> downstream.emit(value).
 */
class PredicateCollector : FlowCollector<Any?>, (Any?, Any?) -> Any? {
    private val predicate: (suspend (Any?) -> Boolean)?
    private val action: (suspend PredicateCollector.(Any?) -> Unit)?
    private val downstream: FlowCollector<Any?>?

    @Suppress("UNCHECKED_CAST")
    constructor(predicate: suspend (Nothing) -> Boolean, action: suspend PredicateCollector.(Any?) -> Unit) {
        this.predicate = predicate as suspend (Any?) -> Boolean
        this.action = action
        this.downstream = null
    }

    constructor(downstream: FlowCollector<Any?>, continuation: Resumable?, kind: Int) {
        this.predicate = null
        this.action = null
        this.downstream = downstream
    }

    override suspend fun emit(value: Any?) {
        if (predicate!!(value)) action!!(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emitRef: suspend Any?.() -> Unit = { downstream!!.emit(this) }
        return emitRef.startCoroutineUninterceptedOrReturn(p1, p2 as Continuation<Unit>)
    }
}
