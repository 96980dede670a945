/*
 * Provides a coroutine-context element, registered under the frame-clock key, whose awaitFrame
 * suspends until a frame arrives and then runs the given callback. The constructor that was used
 * sets kind, and kind decides how source and state are read. The three pairings are a
 * Choreographer with a shared FrameState, a ChoreographerSource with its own SdpObserver, or
 * another FrameAwaiter gated by a ChannelState latch. Every path attaches a cancellation handler
 * to its pending wait.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

// kind 0 waits on a Choreographer, kind 1 registers with a frame source, kind 2 waits for a latch and then delegates.
class FrameAwaiter : CoroutineContext.Element {
  /**
   * Set to 0, 1 or 2 only by the constructors; awaitFrame casts source and state according to this
   * value.
   */
  private val kind: Byte
  private val source: Any
  private val state: Any

  constructor(
    source: Choreographer,
    state: FrameState,
  ) {
    this.kind = 0
    this.source = source
    this.state = state
  }

  constructor(source: ChoreographerSource) {
    this.kind = 1
    this.source = source
    this.state = SdpObserver(0)
  }

  constructor(source: FrameAwaiter) {
    this.kind = 2
    this.source = source
    this.state = ChannelState()
  }

  override fun <R : Any?> fold(
    initial: R,
    operation: (R, CoroutineContext.Element) -> R,
  ): R = operation(initial, this)

  override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
    super.get(key)

  override val key: CoroutineContext.Key<*>
    get() = CoroutinesKey.frameClockKey

  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
    super.minusKey(key)

  override operator fun plus(context: CoroutineContext): CoroutineContext =
    super.plus(context)

  suspend fun awaitFrame(canvas: (Any?) -> Any?): Any? {
    return when (kind.toInt()) {
      0 -> {
        val frameState = state as FrameState
        return suspendCancellableCoroutine { cont ->
          val callback = FrameCallback(cont, this, canvas)
          // When the shared state drives this same Choreographer, callbacks are batched: only a
          // waiter that finds frameScheduled false posts the dispatch callback, and later ones
          // just join the list.
          if (frameState.choreographer == source as Choreographer) {
            synchronized(frameState.lock) {
              frameState.frameCallbacks.add(callback)
              if (!frameState.frameScheduled) {
                frameState.frameScheduled = true
                frameState.choreographer.postFrameCallback(frameState.dispatchCallback)
              }
            }
            cont.invokeOnCancellation(HandlerToken(frameState, callback, 1))
            return@suspendCancellableCoroutine
          }
          (source as Choreographer).postFrameCallback(callback)
          cont.invokeOnCancellation(HandlerToken(this, callback, 2))
          return@suspendCancellableCoroutine
        }
      }
      1 -> {
        return suspendCancellableCoroutine<Any?> { cont ->
          val observer = state as SdpObserver
          val frame = PendingFrame()
          frame.continuation = cont
          frame.onFrame = canvas
          val registration = observer.register(frame, source as ChoreographerSource)
          cont.invokeOnCancellation(CancelAction(registration, 3))
          return@suspendCancellableCoroutine
        }
      }
      else -> {
        val latch = state as ChannelState
        // The open flag is read under the latch lock; if the latch is already open, the wait is
        // skipped and the call goes straight to the delegate.
        val isOpen = synchronized(latch.lock) { latch.isOpen }
        if (!isOpen) {
          suspendCancellableCoroutine<Unit> { cont ->
            synchronized(latch.lock) { latch.awaiters.add(cont) }
            cont.invokeOnCancellation(HandlerToken(latch, cont, 6))
          }
        }
        // Once past the latch, the frame comes from the wrapped awaiter, so the wrapped awaiter's
        // kind decides how the actual wait works.
        val other = source as FrameAwaiter
        return other.awaitFrame(canvas)
      }
    }
  }
}
