/*
 * Flow collector whose emit branches on kind to update dashboard UI state, filter or capture flow
 * items, track active interactions, drive state-layer alpha animations, stop a screen stream on
 * disconnect events, animate a size value, or emit one start marker. primary and secondary are
 * cast anew in each branch, so the caller must pass the types that the chosen kind expects, or the
 * cast fails at emit time. The collector keeps no state of its own; all mutable state lives in the
 * passed objects, such as lists, refs and nodes.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.util.Log
import com.selbenex.agent.R
import com.selbenex.agent.domain.model.ExtensionRequest
import com.selbenex.agent.enforcement.screen.ScreenStreamService
import com.selbenex.agent.presentation.dashboard.DashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.interaction.Interaction

/** Flow collector shared by several operators; [kind] selects how [primary] and [secondary] are used. */
class StateEventCollector(
    val primary: Any?,
    val secondary: Any?,
    val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Loading sets only the flag. A loaded request is put at the front of the pending
                // requests, closes the time-request dialog and sets a success message. An error
                // clears loading and shows its message.
                val state = (primary as DashboardViewModel).mutableUiState
                when (val result = value as LoadingStateHolder) {
                    is LoadingState -> state.update { it.copy(isLoading = true) }
                    is LoadedState<*> -> {
                        // secondary must be the Application here; it is used only to format the
                        // success string.
                        val ctx: Context = secondary as Application
                        state.update {
                            val request = result.data as ExtensionRequest
                            it.copy(
                                pendingRequests = listOf(request) + it.pendingRequests,
                                isLoading = false,
                                showTimeRequestDialog = false,
                                message = ctx.getString(R.string.msg_request_time_success, request.requestedMinutes)
                            )
                        }
                    }
                    is ErrorState -> state.update { it.copy(isLoading = false, message = result.message) }
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
            1 -> {
                // Works like takeWhile: items pass downstream while the predicate holds, and the
                // first failing item aborts the flow without being emitted.
                if ((primary as suspend (Any?) -> Boolean)(value))
                    (secondary as FlowCollector<Any?>).emit(value)
                else
                    throw AbortFlowException(this)
            }
            2 -> {
                // Works like first with a predicate: the first matching item is stored in the ref
                // and the flow aborts, while items that do not match are dropped.
                if ((primary as suspend (Any?) -> Boolean)(value)) {
                    (secondary as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            // The side action runs before forwarding, so it sees each item before downstream does.
            3 -> {
                (secondary as suspend (Any?) -> Unit)(value)
                (primary as FlowCollector<Any?>).emit(value)
                return
            }
            4 -> {
                // Tracks interactions in progress: a start adds itself and a stop removes its
                // matching start. The boolean reports whether any remain, so two starts and then
                // one stop leave it true.
                val active = primary as ArrayList<Any?>
                when (val e = value as Interaction) {
                    is SourceStartEvent -> active.add(e)
                    is SourceStopEvent -> active.remove(e.start)
                }
                (secondary as MutableValue<Boolean>).value = active.isNotEmpty()
                return
            }
            5 -> {
                val remote = value as Set<String>
                // Keeps the local ids that match some remote entry ignoring case, so local ["Abc"]
                // with remote {"ABC","x"} gives {"Abc"}, in the local spelling.
                val matched = buildSet {
                    for (localId in secondary as Array<String>) {
                        for (entry in remote) {
                            if (localId.equals(entry, true)) add(localId)
                        }
                    }
                }
                // An empty match emits nothing, so downstream only ever receives non-empty sets.
                if (matched.isNotEmpty())
                    (primary as FlowCollector<Any?>).emit(matched)
                return
            }
            6 -> {
                // The incoming value is ignored; each emission pairs the holder with a fresh
                // snapshot.
                val holder = secondary as ResultHolder
                (primary as FlowCollector<Any?>).emit(Pair(holder, holder.snapshot()))
                return
            }
            7 -> {
                val evt = value as Interaction
                val node = primary as IndicationNode
                // A press goes to the node once the node has a valid size; before that it is
                // queued in pendingEvents.
                if (evt is PressEvent) {
                    if (node.hasValidSize)
                        node.addPress(evt)
                    else
                        node.pendingEvents.add(evt)
                    return
                }
                val s = secondary as CoroutineScope
                // The state layer is built on the first event that is not a press. It starts at
                // alpha 0 with an empty event list and is then cached on the node.
                val st = node.stateLayer ?: StateLayer().also {
                    it.bounded = node.bounded
                    it.callback = node.callback
                    it.alpha = animatedFloatOf(0f)
                    it.events = ArrayList<Any?>()
                    redraw(node)
                    node.stateLayer = it
                }
                val active = st.events as ArrayList<Any?>
                when (evt) {
                    is ScreenEvent -> active.add(evt)
                    is ScreenEventEnd -> active.remove(evt.start)
                    is SourceStartEvent -> active.add(evt)
                    is SourceStopEvent -> active.remove(evt.start)
                    is PulseStartEvent -> active.add(evt)
                    is PulseStopEvent -> active.remove(evt.start)
                    is PulseCancelEvent -> active.remove(evt.start)
                    else -> return
                }
                // The latest interaction that is still active decides the look; if it is
                // unchanged, nothing animates.
                val newest = active.lastOrNull() as Interaction?
                if (st.current != newest) {
                    when (newest) {
                        null -> {
                            // With no active interaction left, the fade-out uses the spec of the
                            // interaction that just ended: 150 ms linear for a pulse, the default
                            // spec otherwise.
                            val ease = when (st.current) {
                                is ScreenEvent -> defaultFadeSpec
                                is SourceStartEvent -> defaultFadeSpec
                                is PulseStartEvent -> TimedSpec(150, 0, Easings.linear)
                                else -> defaultFadeSpec
                            }
                            s.launch { st.alpha.animateTo(0f, ease) }
                        }
                        else -> {
                            // The callback runs on each switch to a new active interaction. Target
                            // alpha is 0.08 for a screen event, 0.1 for a source start and 0.16
                            // for a pulse, and the last two fade in over 45 ms linearly.
                            st.callback.invoke()
                            val target = when (newest) {
                                is ScreenEvent -> 0.08f
                                is SourceStartEvent -> 0.1f
                                is PulseStartEvent -> 0.16f
                                else -> 0f
                            }
                            val ease = when (newest) {
                                is ScreenEvent -> defaultFadeSpec
                                is SourceStartEvent -> TimedSpec(45, 0, Easings.linear)
                                is PulseStartEvent -> TimedSpec(45, 0, Easings.linear)
                                else -> defaultFadeSpec
                            }
                            s.launch { st.alpha.animateTo(target, ease) }
                        }
                    }
                    // Recorded after the animation is launched, so the next event compares against
                    // the interaction now showing.
                    st.current = newest
                    return
                }
                return
            }
            8 -> {
                // Either event stops the stream only while the service is still on the room passed
                // as primary, so events for an older room leave a newer stream running.
                when (value as StreamEvent) {
                    is StreamDisconnected -> if (ScreenStreamService.currentRoomId == primary as String) {
                        Log.i("ScreenStreamService", "Room disconnected, stopping service.")
                        (secondary as ScreenStreamService).stopStream(primary)
                    }
                    is GuardianLeftRoom -> if (ScreenStreamService.currentRoomId == primary as String) {
                        Log.i("ScreenStreamService", "Guardian viewer disconnected from room. Stopping stream immediately.")
                        (secondary as ScreenStreamService).stopStream(primary)
                    }
                }
            }
            9 -> {
                val size = value as SizeValue
                val otherPacked = size.packed
                // primary holds the animated value, and secondary is the scope that runs its
                // animation.
                val density = primary as SuspendingDensity
                // Animate only when both packed values are set and their low 32-bit floats differ.
                if (((density.currentValue() as SizeValue).packed and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    (otherPacked and 0x7fffffff7fffffffL) != 9205357640488583168L &&
                    Float.fromBits(((density.currentValue() as SizeValue).packed and 0xffffffffL).toInt()) !=
                    Float.fromBits((otherPacked and 0xffffffffL).toInt())
                ) {
                    (secondary as CoroutineScope).launch { density.animateTo(otherPacked) }
                } else {
                    // Otherwise the new size is applied at once, without animation.
                    density.applyValue(size)
                }
                return
            }
            else -> {
                // Any other kind treats the value as a count and may emit the start marker.
                emitOnce((value as Number).toInt())
                return
            }
        }
    }

    /**
     * Emits StartMarker.START the first time a positive count arrives; the shared BooleanRef
     * blocks later emissions, and counts of zero or less do nothing.
     */
    suspend fun emitOnce(count: Int) {
        if (count > 0) {
            val holder = primary as Ref.BooleanRef
            if (!holder.element) {
                holder.element = true
                (secondary as FlowCollector<Any?>).emit(StartMarker.START)
            }
        }
    }
}
