/*
 * Implements a flow collector whose emit behaviour is set by a kind byte fixed at construction.
 * Kind 0 writes to a MutableState the Boolean returned by a stored two-argument function when the
 * incoming value is true, and writes false otherwise. Kind 1 forwards values through a flag-gated
 * suspending test. Kind 2 hands each value to callSuspending with a downstream collector and a
 * thread-context holder.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class PredicateFlow : FlowCollector<Any?> {
  private val kind: Byte
  private val context: Any?
  private val valueHolder: Any?
  private val predicate: Any?

  constructor(
    flow: FlowCollector<Any?>,
    context: CoroutineContext,
  ) {
    kind = 2
    this.context = context
    // The holder is created once from the context, so every later emit reuses it.
    valueHolder = ThreadContextHolder.createHolder(context)
    predicate =
      PredicateCollector(
        flow,
        null,
        10,
      )
  }

  constructor(
    context: Any?,
    valueHolder: Any?,
    predicate: Any?,
    kind: Byte,
  ) {
    this.kind = kind
    this.context = context
    this.valueHolder = valueHolder
    this.predicate = predicate
  }

  override suspend fun emit(value: Any?) {
    when (kind.toInt()) {
      0 -> {
        val booleanValue = value as Boolean
        val inputs = valueHolder as PredicateInputs
        (context as MutableState<Boolean>).value =
          if (booleanValue) {
            ((predicate as State<*>).value as (Any?, Any?) -> Any?)(inputs.owner.snapshot(), inputs.state.value) as Boolean
          } else {
            false
          }
      }
      1 -> {
        // Drops values while the predicate holds, then passes every value through.
        val collector = valueHolder as FlowCollector<Any?>
        val flag = context as Flag
        // Once a value fails the test, the flag stays set and the test never runs again; for
        // example, with the test x < 3 on 1, 2, 5, 1, only 5 and 1 are emitted.
        if (!flag.isSet) {
          val test = predicate as suspend (Any?) -> Boolean
          if (!test(value)) {
            flag.isSet = true
            collector.emit(value)
            return@emit
          }
        } else {
          collector.emit(value)
          return@emit
        }
      }
      else ->
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> callSuspending(
          context as CoroutineContext,
          value,
          valueHolder,
          predicate as PredicateCollector,
          continuation,
        ) }
    }
  }
}
