package unnamed

import android.app.PendingIntent
import android.graphics.Shader
import android.os.Bundle
import android.text.TextPaint
import android.view.Choreographer
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Closeable
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/*
 * Names the library copies SwitchInvoker, MultiActionSupplier, ShaderSpan and FrameAwaiter use
 * (Compose, DataStore, OkHttp and lifecycle internals merged): plain forms with only the
 * members those files call.
 */

// SwitchInvoker

fun interface ValueSource { fun resolve(): Any? }

interface Owner

class BoundSource(@JvmField val owner: Owner)

fun interface FloatSupplier { fun invoke(): Float }

class FloatHolder(@JvmField val value: Float)

fun interface FloatProvider { fun value(): Any }

object Transitions {
    @JvmStatic fun lerp(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction
}

class ConfigHolder {
    companion object {
        @JvmStatic fun validate(holder: ConfigHolder): ConfigHolder = holder
    }
}

object FileChecks {
    @JvmStatic fun fail(prefix: String, file: File, suffix: String): Nothing = throw IllegalStateException(prefix + file + suffix)
}

interface Resource : Closeable

object IoUtils {
    @JvmStatic fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (_: Exception) {
        }
    }
}

class ObjectRef { @JvmField var value: Any? = null }

fun interface RealCall { fun cancel() }

class QueryHolder(@JvmField val query: RealCall)

abstract class PositionedNode {
    @JvmField var pending: Any? = null
    abstract fun dispatch()
}

/** A value and the evaluator that reads it (SwitchInvoker case 11). */
class EvaluatedValue(@JvmField val evaluator: Evaluator, @JvmField val value: Any?)

fun interface Evaluator { fun evaluate(owner: EvaluatedValue, value: Any): Any? }

fun interface BundleWriter { fun write(bundle: Bundle) }

class BundleProvider { @JvmField var writer: BundleWriter? = null }

class FlowHolder(@JvmField val flow: Flow<Any?>)

object StateUtils {
    @JvmStatic fun collectFirst(holder: FlowHolder): Any? = runBlocking { holder.flow.first() }
}

interface LifecycleHost : LifecycleOwner

class ObserverAdapter(@JvmField val host: LifecycleHost, @JvmField val kind: Byte) : DefaultLifecycleObserver

class RawBounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

object BoundsKeys { @JvmField val BOUNDS = Any() }

object ObjectUtils {
    private val values = java.util.WeakHashMap<Any, MutableMap<Any, Any?>>()

    /** The value stored for [key] on [owner], or null. */
    @JvmStatic fun find(owner: Any, key: Any): Any? = synchronized(values) { values[owner]?.get(key) }
}

class Timer(@JvmField val elapsed: State<Any?>)

class DurationHolder {
    @JvmField var timer: Timer? = null
    @JvmField var duration: Long = 0L
}

class AnimationState(@JvmField val config: Any?)

object AnimationSupport {
    @JvmStatic fun apply(state: AnimationState, config: Any?): Any? = config
}

interface CancelHandler

interface CancellableContinuation {
    val state: Any?
    fun resumeWith(value: Any?)
}

class DismissHolder(@JvmField val continuation: CancellableContinuation)

enum class DismissState { Dismissed }

class ElementList(@JvmField var items: Array<Any?>, @JvmField var size: Int)

class MetadataSet(@JvmField var elements: Array<Any?>, @JvmField var metadata: LongArray) {
    fun trim() {
        elements = arrayOfNulls(0)
        metadata = LongArray(0)
    }
}

class ListenerEntry(@JvmField val pendingValues: MetadataSet, @JvmField val callback: (Any?) -> Any?)

class ListenerSet(@JvmField val list: ElementList) {
    @JvmField val lock = Any()
    @JvmField var dispatching = false
    fun isPending(): Boolean = false
}

class ObjectMap(@JvmField val values: Array<Any?>, @JvmField val metadata: LongArray)

class Entry { @JvmField var stale = false }

class ChildCollection(@JvmField val list: Any?)

class Snapshot(@JvmField val setter: ComposeSetter, @JvmField val knownChildCount: Int, @JvmField val entries: ObjectMap)

interface SnapshotHolder { val snapshot: Snapshot }

class PendingState { @JvmField var queued = false }

object IntentUtils {
    @JvmStatic fun ensureSafeIntent(intent: PendingIntent) {
        check(intent.isImmutable) { "The action's intent must be immutable" }
    }
}

class ChildState(@JvmField val active: Boolean)

object Resolver { @JvmStatic fun resolve(state: ChildState): Any? = state }

object Defaults { @JvmField val NONE = Any() }

class InputHost(@JvmField val view: View)

// ShaderSpan

fun interface Brush { fun createShader(size: Long): Shader? }

class Size(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic fun isUnspecified(packed: Long): Boolean = packed == 0x7FC000007FC00000L
    }
}

interface MutableState : MutableCell

object StateFactory {
    @JvmStatic fun createState(value: Any?): MutableState =
        object : MutableState, androidx.compose.runtime.MutableState<Any?> by mutableStateOf(value) {}
}

interface ShaderHolder : Lazy<Any?>

object LazyFactory {
    @JvmStatic fun lazy(initializer: () -> Any?): ShaderHolder =
        object : ShaderHolder, Lazy<Any?> by kotlin.lazy({ initializer.invoke() }) {}
}

object TextPaintUtils {
    /** Sets the paint's alpha from 0..1; NaN leaves it. */
    @JvmStatic fun applyAlpha(paint: TextPaint, alpha: Float) {
        if (!alpha.isNaN()) paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
    }
}

// SharedCodecHolder

class KeySource(@JvmField val kind: Byte)

// MultiActionSupplier

/** A state cell (Compose's State and MutableState as the copies call them). */
interface ReadableCell : State<Any?>

interface MutableCell : ReadableCell, androidx.compose.runtime.MutableState<Any?>

class EntryInfo(@JvmField val entry: BackStackEntry)

fun interface BackStateObserver { fun onChanged(state: BackStateBase) }

class StateObserverLink(@JvmField val observer: BackStateObserver)

open class BackStateBase {
    var enabled = false
    @JvmField var current: EntryInfo? = null
    @JvmField var previous: List<Any?> = emptyList()
    @JvmField var extras: Any? = null
    @JvmField var link: StateObserverLink? = null
}

class BackNavigationState : BackStateBase()

object NoEntries

object ListOps {
    @JvmStatic fun lastOf(list: List<Any?>): Any? = list.last()
    @JvmStatic fun reversedOf(list: List<Any?>): List<Any?> = list.reversed()
    @JvmStatic fun withoutLast(list: List<Any?>): List<Any?> = list.dropLast(1)
}

class AtomicCounter {
    private val count = AtomicInteger()
    fun get(): Int = count.get()
}

class CountedAction(@JvmField val counter: Any)

fun interface SuccessCallback { fun invoke() }

class DataStoreSpec(@JvmField val name: String)

class PackedHashSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)

interface CompositionHost {
    fun recordRead(value: Any?)
    fun invalidate(scope: InvalidationScope, instance: Any?)
}

class InvalidationScope(@JvmField var owner: CompositionHost?)

class ElementId

class ElementEntry(@JvmField val id: ElementId?)

class ApplicationElement(@JvmField val id: ElementId?, @JvmField val entries: ArrayList<Any?>, @JvmField var scope: InvalidationScope?)

object PendingIntentHelper {
    @JvmStatic fun prepare(intent: PendingIntent): PendingIntent = intent
}

class PackedOffset(@JvmField val packed: Long)

class PackedSize(@JvmField val packed: Long) {
    companion object {
        @JvmStatic fun equal(a: Long, b: Long): Boolean = a == b
    }
}

class StyledText(@JvmField val text: String)

enum class SelectionHandle { Start, End, SelectionEnd }

object SelectionHandleMappings {
    @JvmField val `$SwitchMap$unnamed$SelectionHandle` = intArrayOf(1, 2, 3)
}

object Failures {
    @JvmStatic fun unreachable(): Nothing = throw IllegalStateException("unreachable")
}

object TextRanges { @JvmField val emptyMarker = 0 }

object Ranges {
    @JvmStatic fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
    @JvmStatic fun clampFloat(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
}

interface LineInfo {
    fun lineForOffset(offset: Int): Int
    fun lineTop(line: Int): Float
    fun lineBottom(line: Int): Float
}

abstract class ParagraphGroup(@JvmField val lines: LineInfo) {
    abstract fun lineLeft(line: Int): Float
    abstract fun lineRight(line: Int): Float
}

class TextLayoutData(@JvmField val paragraphs: ParagraphGroup, private val origin: Long) {
    /** The position relative to the layout: [origin]'s packed x and y taken off. */
    fun toLocalPosition(position: Long): Long {
        val x = Float.fromBits((position shr 32).toInt()) - Float.fromBits((origin shr 32).toInt())
        val y = Float.fromBits(position.toInt()) - Float.fromBits(origin.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}

class LayoutInput(@JvmField val text: Any?)

class LayoutHolder(@JvmField val input: LayoutInput, private val layout: TextLayoutData?) {
    fun layoutResult(): TextLayoutData? = layout
}

fun interface OffsetMapping { fun toDisplayOffset(offset: Int): Int }

class SelectionValue(@JvmField val selection: Long)

abstract class SelectionController(
    @JvmField val draggingHandle: MutableCell,
    @JvmField var layoutHolder: LayoutHolder?,
    @JvmField val offsetMapping: OffsetMapping,
) {
    abstract fun dragPosition(): PackedOffset?
    abstract fun visibleText(): StyledText?
    abstract fun currentValue(): SelectionValue
}

class LocationRequestBlock(@JvmField val body: (Any?) -> Any?, @JvmField val previous: Any?, @JvmField val kind: Byte)

object StartMode { @JvmField val UNDISPATCHED = CoroutineStart.UNDISPATCHED }

object WithContextKt {
    /** launch with its defaults: bit 1 of [mask] takes the empty context. */
    @JvmStatic fun launchDefault(scope: TaskScope, context: CoroutineContext?, start: CoroutineStart, block: LocationRequestBlock, mask: Int): Job =
        scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context, start) { block.body.invoke(this) }
}

// FrameAwaiter

/** A frame clock that [SdpObserver.register] asks for the next frame. */
fun interface ChoreographerSource { fun requestFrame(observer: SdpObserver) }

class PendingFrame {
    @JvmField var continuation: kotlinx.coroutines.CancellableContinuation<Any?>? = null
    @JvmField var onFrame: ((Any?) -> Any?)? = null
}

class FrameState(@JvmField val choreographer: Choreographer) {
    @JvmField val lock = Any()
    @JvmField val frameCallbacks = ArrayList<FrameCallback>()
    @JvmField var frameScheduled = false
    @JvmField val dispatchCallback = Choreographer.FrameCallback { nanos ->
        val callbacks = synchronized(lock) {
            frameScheduled = false
            ArrayList(frameCallbacks).also { frameCallbacks.clear() }
        }
        for (callback in callbacks) callback.doFrame(nanos)
    }
}

class FrameCallback(
    private val continuation: kotlinx.coroutines.CancellableContinuation<Any?>,
    private val awaiter: FrameAwaiter,
    private val onFrame: (Any?) -> Any?,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { onFrame.invoke(frameTimeNanos) })
    }
}

class ChannelState {
    @JvmField val lock = Any()
    @JvmField var isOpen = false
    @JvmField val awaiters = ArrayList<kotlinx.coroutines.CancellableContinuation<kotlin.Unit>>()
}

object CoroutinesKey {
    @JvmField val frameClockKey = object : CoroutineContext.Key<FrameAwaiter> {}
}

/** Takes back what a cancelled frame wait left: kind 1 a batched callback, 2 a posted one, 6 a latch waiter. */
class HandlerToken(private val owner: Any, private val item: Any, private val kind: Int) : (Throwable?) -> kotlin.Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> (owner as FrameState).let { synchronized(it.lock) { it.frameCallbacks.remove(item) } }
            6 -> (owner as ChannelState).let { synchronized(it.lock) { it.awaiters.remove(item) } }
            else -> Choreographer.getInstance().removeFrameCallback(item as Choreographer.FrameCallback)
        }
    }
}

/** Drops a frame registration when its wait is cancelled. */
class CancelAction(private val registration: Any, private val kind: Int) : (Throwable?) -> kotlin.Unit {
    override fun invoke(cause: Throwable?) {
        (registration as FrameRegistration).cancel()
    }
}

class FrameRegistration(private val observer: SdpObserver, private val frame: PendingFrame) {
    fun cancel() {
        synchronized(observer.frames) { observer.frames.remove(frame) }
    }
}
