package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.view.InputEvent
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

// Names that only the copies of library internals use (FrameAwaiter, TransactionJob, ModifierCoordinator,
// ArrayElementsNode, ...). Those copies never run on real objects (the served AARs hold the real
// classes), so most names here are compile-only: interfaces with the members the copies call, and
// outlined statics handing on to those members. Where a name stands for a public library class,
// it is that class.

// Kotlin and coroutine pieces

/** The context of the scope a suspend block was launched in. */
fun TaskScope.currentContext(): CoroutineContext = coroutineContext

/** A state cell read and written through getValue/setValue (Compose's MutableState as the copies call it). */
interface MutableHolder {
    fun getValue(): Any?
    fun setValue(value: Any?)
}

/** produceState's scope: the state it writes and the context of the launching scope. */
class StateScope(@JvmField val state: MutableHolder, @JvmField val context: CoroutineContext)

// ConditionalInvoker: a store of entries under a lock

class StoreHandle(@JvmField val store: KeyedStore)

class KeyedStore {
    @JvmField val lock = Any()
    @JvmField val entries: MutableMap<Any?, Any?> = LinkedHashMap()
}

// PointSuspendLambda

interface PointerHost {
    val handle: OffsetSink
}

interface OffsetSink {
    fun emitOffset(packed: Long)
}

object PointerOps {
    fun emitOffset(handle: OffsetSink, packed: Long) = handle.emitOffset(packed)
}

// SubscriberDispatch

interface SubscriberSource {
    val owner: Owner
    suspend fun await(target: SubscriberTarget): Snapshot

    interface Owner {
        val latest: Snapshot
    }

    interface Snapshot {
        val items: List<Any?>
    }
}

interface SubscriberTarget

interface SubscriberItem {
    val enabled: Boolean
}

interface SubscriberFlow

interface SubscriberFlowNode : SubscriberFlow {
    suspend fun runScope(scope: RunBlockScope): Any?
}

class RunBlockScope(
    @JvmField val context: CoroutineContext,
    @JvmField val block: suspend CoroutineScope.() -> Unit,
    @JvmField val kind: Int,
)

// SourceUpdateJob: a gesture node and its logic

interface GestureNode {
    val gestureLogic: GestureLogic
}

interface PackedVector {
    val packed: Long
}

interface GestureLogic {
    fun applyVector(packed: Long, continuation: Resumable): Any?
    fun runWithPriority(priority: MutationPriority, step: VectorStep, continuation: Resumable): Any?
    fun complete(duration: Long, flag: Boolean, continuation: Resumable): Any?
}

object GestureActions {
    fun applyVector(logic: GestureLogic, packed: Long, continuation: Resumable): Any? =
        logic.applyVector(packed, continuation)
}

class VectorStep(@JvmField val duration: Long, @JvmField val continuation: Resumable?)

typealias MutationPriority = androidx.compose.foundation.MutatePriority

// StateToggleJob and TransactionJob: an animated value

interface MotionSpec

interface MotionVector

object MotionVectors {
    fun copy(vector: MotionVector): MotionVector = vector
}

interface AnimatedValue {
    val state: AnimationRun
    val converter: VectorConverter
    val targetState: MutableHolder
    val runningState: MutableHolder

    fun animateTo(target: Float, spec: MotionSpec, continuation: Resumable): Any?
    fun endAnimation()

    companion object {
        fun animateTo(animated: AnimatedValue, target: Float, spec: MotionSpec, continuation: Resumable): Any? =
            animated.animateTo(target, spec, continuation)
    }
}

interface VectorConverter {
    val toVector: (Any?) -> Any?
}

interface AnimationRun {
    var velocity: MotionVector
    val valueState: MutableHolder
    val converter: VectorConverter
    val lastFrameTime: Long
    val running: Boolean
}

interface TargetAnimation {
    val targetValue: Any?
}

class AnimationSnapshot(
    @JvmField val converter: VectorConverter,
    @JvmField val value: Any?,
    @JvmField val velocity: MotionVector,
    @JvmField val lastFrameTime: Long,
    @JvmField val finishedTime: Long,
    @JvmField val running: Boolean,
)

class BoundFlag {
    @JvmField var reached = false
}

class FrameStep(
    @JvmField val owner: AnimatedValue,
    @JvmField val snapshot: AnimationSnapshot,
    @JvmField val flag: BoundFlag,
    @JvmField val kind: Int,
)

interface AnimationLoop {
    fun run(snapshot: AnimationSnapshot, animation: TargetAnimation, timeout: Long, step: FrameStep, continuation: Resumable): Any?

    companion object {
        fun run(snapshot: AnimationSnapshot, animation: TargetAnimation, timeout: Long, step: FrameStep, continuation: Resumable): Any? =
            (animation as AnimationLoop).run(snapshot, animation, timeout, step, continuation)
    }
}

enum class EndReason { BoundReached, Finished }

class AnimationOutcome(@JvmField val snapshot: AnimationSnapshot?, @JvmField val reason: EndReason, @JvmField val kind: Int)

interface InteractionSink {
    fun emit(event: InteractionEvent, continuation: Resumable): Any?
}

typealias InteractionEvent = androidx.compose.foundation.interaction.Interaction
typealias PressEvent = PressInteraction.Press
typealias PressReleaseEvent = PressInteraction.Release
typealias PressCancelEvent = PressInteraction.Cancel

// SaveValueCollector: Animatable (dd) as its snapTo body calls it

abstract class dd {
    /** The running animation's state; its b is the value cell. */
    @JvmField var c: AnimationCells? = null
    /** The target value cell. */
    @JvmField var e: ym2? = null

    /** Ends the running animation. */
    abstract fun c()

    /** The value clamped to the bounds. */
    abstract fun b(value: Any?): Any?
}

class AnimationCells(@JvmField val b: ym2)

// LazyStateHolder: a state cell (ym2), mutableStateOf (lk4.b), an int value class (ac1), a state interface (bc1)

interface ym2 : MutableState<Any?>, MutableCell

object lk4 {
    @JvmStatic
    fun b(value: Any?): ym2 = object : sb2, MutableState<Any?> by mutableStateOf(value) {}
}

class ac1(@JvmField val value: Int)

interface bc1

// PointerInputChecker: a pointer event and its changes

class PointerSourceValue

object SharedDefaults {
    @JvmField val pointerSource = PointerSourceValue()
}

abstract class PointerEventData(@JvmField val changes: List<PointerChange>) {
    abstract fun inputEvent(): InputEvent?
}

class PointerChange(@JvmField val type: Int)

// ArrayElementsNode: a change-list operation of the runtime

abstract class ChangeOperation(@JvmField val ints: Int, @JvmField val objects: Int, @JvmField val kind: Int) {
    abstract fun execute(args: OperationArgs, sink: ValueSink, writer: SlotTableWriter, tracker: ChangeTracker, itemSource: ItemSource)
}

interface OperationArgs {
    fun getObject(index: Int): Any?
}

interface ValueSink {
    fun accept(value: Any?)
}

interface SlotTableWriter

interface ChangeTracker

// DrawUtils: a multi-paragraph (ca2), its paragraph infos (nm2), canvas (sw), brush (ns), shadow (ue3),
// decoration (or3), draw style (fm0)

class ca2(@JvmField val h: ArrayList<nm2>)

class nm2(@JvmField val a: Paragraph) {
    abstract class Paragraph {
        /** The paragraph's height. */
        @JvmField var f: Float = 0f

        /** Paints the paragraph. */
        abstract fun f(canvas: sw, brush: ns, alpha: Float, shadow: ue3?, decoration: or3?, style: fm0?)
    }
}

interface sw {
    /** Translates the canvas. */
    fun o(dx: Float, dy: Float)
}

interface ns

interface ue3

interface or3

interface fm0

// ParcelableHolder: play services' safe parcelable, its writer and a creator

abstract class ParcelableBase : AbstractSafeParcelable()

interface ParcelPayload : Parcelable

/** A safe-parcel creator; kind 18 reads a ParcelableHolder, whose payload type no file names, so it reads none. */
class ParcelCreator<T>(@JvmField val kind: Byte) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T =
        throw UnsupportedOperationException("no payload creator for parcel kind $kind")

    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>
}

object ParcelWriter {
    @JvmStatic
    fun beginHeader(parcel: Parcel, header: Int): Int = SafeParcelWriter.beginObjectHeader(parcel)

    @JvmStatic
    fun writeParcelable(parcel: Parcel, id: Int, value: Parcelable, flags: Int) =
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false)

    @JvmStatic
    fun finishHeader(parcel: Parcel, start: Int) = SafeParcelWriter.finishObjectHeader(parcel, start)
}

// FixedTouchBoundsExpansion: Dp's equals and toString

object DpValues {
    @JvmStatic
    fun same(a: Float, b: Float): Boolean = androidx.compose.ui.unit.Dp(a) == androidx.compose.ui.unit.Dp(b)

    @JvmStatic
    fun describe(value: Float): String = androidx.compose.ui.unit.Dp(value).toString()
}

// ValueModifierElement: a modifier element (y82) and its node (s82)

abstract class y82 {
    /** Creates the node. */
    abstract fun e(): s82

    /** Updates a node in place. */
    abstract fun f(node: s82)
}

open class s82

class ValueModifierNode : s82() {
    @JvmField var weight: Float = 0f
    @JvmField var data: Any? = null
}

// SpanLayoutLambda: a box's placement state

class BoxPlacementState(
    @JvmField val policy: BoxPolicy,
    @JvmField val mainItems: Array<MeasuredItem?>,
    @JvmField val mainWidth: Int,
    @JvmField val mainHeight: Int,
    @JvmField val extraItems: Array<MeasuredItem?>,
    @JvmField val extraWidth: Int,
    @JvmField val extraHeight: Int,
)

class BoxPolicy(@JvmField val alignment: BoxAlign)

/** An alignment: sizes and the offset are packed IntSize / IntOffset values. */
class BoxAlign(@JvmField val real: androidx.compose.ui.Alignment) {
    fun align(size: Long, space: Long, direction: LayoutDir): Long {
        val offset = real.align(
            androidx.compose.ui.unit.IntSize((size shr 32).toInt(), size.toInt()),
            androidx.compose.ui.unit.IntSize((space shr 32).toInt(), space.toInt()),
            if (direction == LayoutDir.Ltr) androidx.compose.ui.unit.LayoutDirection.Ltr else androidx.compose.ui.unit.LayoutDirection.Rtl,
        )
        return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
    }
}

/** A measured child (a Placeable). */
class MeasuredItem(@JvmField val real: androidx.compose.ui.layout.Placeable) {
    @JvmField val width: Int = real.width
    @JvmField val height: Int = real.height
}

enum class LayoutDir { Ltr, Rtl }

// ConsumerAdapter: a progress sink, a semantics receiver and its key and value, a density

interface ProgressSink {
    fun setProgress(progress: Float)
}

interface ModuleBuilder {
    fun put(key: ScopeKey, value: ScopeValue)
}

class ScopeKey(@JvmField val name: String)

object ScopeKeyNames {
    @JvmField val PRIMARY = ScopeKey("ProgressBarRangeInfo")
}

/** SemanticsPropertiesKt's delegated-property table; ConsumerAdapter reads an entry and uses none. */
object ScopeKeys {
    @JvmField val KEYS: Array<KProperty<*>?> = arrayOfNulls(2)
}

/** A range ending at [end] and starting at 0. */
class Weight(@JvmField val end: Float)

class ScopeValue(@JvmField val current: Float, @JvmField val range: Weight)

interface Density

interface Value

// BundleArgsWrapper: a back stack entry and the arguments it is read from

class BackStackEntry(@JvmField val holder: Holder) {
    class Holder(@JvmField val state: State)
    class State(@JvmField val arguments: android.os.Bundle?)
}

class ArgumentStore(@JvmField val entry: BackStackEntry?, @JvmField val arguments: android.os.Bundle?) {
    constructor(arguments: android.os.Bundle) : this(null, arguments)
}

// ModifierCoordinator: ui's node coordinators (LayoutModifierNodeCoordinator's base), compile-only

abstract class PlaceableItem {
    /** Width in the high 32 bits, height in the low 32. */
    @JvmField var measuredSize: Long = 0L
}

abstract class CoordinatorBase : PlaceableItem() {
    @JvmField var placingForAlignment = false
}

abstract class UiCoordinator(@JvmField val layoutNode: UiNode) : CoordinatorBase() {
    @JvmField var wrapped: UiCoordinator? = null
    @JvmField var shallowPlacing = false
    @JvmField var position: Long = 0L
    @JvmField var constraints: Long = 0L
    private var measureResult: MeasureResult? = null

    /** A measure result: the size and the placement of the children. */
    interface MeasureResult {
        val width: Int
        val height: Int
        fun placeChildren()
    }

    abstract fun ensureLookaheadDelegate()
    abstract fun getDelegate(): LookaheadPass?
    abstract fun getTail(): UiModifierNode
    abstract fun minIntrinsicWidth(height: Int): Int
    abstract fun maxIntrinsicWidth(height: Int): Int
    abstract fun minIntrinsicHeight(width: Int): Int
    abstract fun maxIntrinsicHeight(width: Int): Int
    abstract fun placeAt(position: Long, zIndex: Float, layerBlock: ((Any?) -> Any?)?)
    abstract fun drawContent(canvas: UiCanvas, layer: LayerHandle?)
    abstract fun alignmentLinePosition(line: AlignmentKey): Int
    abstract fun measure(constraints: Long): PlaceableItem

    fun placeSelf(position: Long, zIndex: Float, layerBlock: ((Any?) -> Any?)?) {
        this.position = position
    }

    fun draw(canvas: UiCanvas, layer: LayerHandle?) = drawContent(canvas, layer)

    fun setConstraints(constraints: Long) {
        this.constraints = constraints
    }

    fun getMeasureResult(): MeasureResult = checkNotNull(measureResult) { "Asking for measurement result of unmeasured layout modifier" }

    fun applyMeasureResult(result: MeasureResult) {
        measureResult = result
        measuredSize = (result.width.toLong() shl 32) or (result.height.toLong() and 0xFFFFFFFFL)
    }

    open fun onPlaced() {}

    open fun onMeasured() {}
}

/** A layout modifier as its coordinator calls it. */
interface MeasuringModifier {
    fun measure(scope: UiCoordinator, wrapped: UiCoordinator, constraints: Long): UiCoordinator.MeasureResult
    fun minIntrinsicWidth(scope: UiCoordinator, wrapped: UiCoordinator, height: Int): Int
    fun maxIntrinsicWidth(scope: UiCoordinator, wrapped: UiCoordinator, height: Int): Int
    fun minIntrinsicHeight(scope: UiCoordinator, wrapped: UiCoordinator, width: Int): Int
    fun maxIntrinsicHeight(scope: UiCoordinator, wrapped: UiCoordinator, width: Int): Int
}

/** A modifier node: [node] is the node itself, [kindSet] the kinds it carries. */
open class UiModifierNode {
    @JvmField var node: UiModifierNode = this
    @JvmField var kindSet: Int = 0
}

abstract class LookaheadPass(@JvmField val coordinator: UiCoordinator) {
    @JvmField val alignmentTable = AlignmentTable()
}

class ModifierLookahead(coordinator: UiCoordinator) : LookaheadPass(coordinator)

/** Alignment lines and their positions, at the same index. */
class AlignmentTable {
    @JvmField var keys: Array<AlignmentKey?> = emptyArray()
    @JvmField var values: IntArray = IntArray(0)

    fun indexOf(key: AlignmentKey): Int = keys.indexOf(key)
}

class AlignmentKey

object AlignmentMath {
    /** The line's position as the wrapped coordinator reports it, or Int.MIN_VALUE. */
    @JvmStatic
    fun compute(coordinator: UiCoordinator, line: AlignmentKey): Int =
        coordinator.wrapped?.alignmentLinePosition(line) ?: Int.MIN_VALUE
}

interface UiCanvas {
    fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: UiPaint)
}

interface LayerHandle

interface UiPaint {
    fun setColor(color: Long)
    fun setStrokeWidth(width: Float)
    fun setStyle(style: Int)
}

object PaintFactory {
    @JvmStatic
    fun create(): UiPaint = object : UiPaint {
        val real = androidx.compose.ui.graphics.Paint()

        override fun setColor(color: Long) {
            real.color = androidx.compose.ui.graphics.Color(color.toULong())
        }

        override fun setStrokeWidth(width: Float) {
            real.strokeWidth = width
        }

        override fun setStyle(style: Int) {
            real.style = if (style == 1) androidx.compose.ui.graphics.PaintingStyle.Stroke else androidx.compose.ui.graphics.PaintingStyle.Fill
        }
    }
}

/** The owner's settings that a coordinator reads. */
interface ServiceHub {
    fun getShowLayoutBounds(): Boolean
}

object OwnerLookup {
    @JvmStatic
    fun requireOwner(node: UiNode): Any = checkNotNull(node.owner) { "LayoutNode should be attached to an owner" }
}

object IntSizes {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}

object IntOffsets {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}

// IntrinsicMeasureWrapper: a lookahead delegate (q32) over the inner coordinator (ag2) of a layout node
// (wj1, whose members these names read), compile-only

/** A placeable (mq2). */
abstract class mq2

/** A lookahead delegate (q32 and o32): y is its coordinator; h0 records the constraints, M0 the result. */
abstract class q32(@JvmField val y: ag2) : mq2() {
    @JvmField var constraints: Long = 0L
    @JvmField var result: Any? = null

    abstract fun J0()
    abstract fun Q(height: Int): Int
    abstract fun c(height: Int): Int
    abstract fun m(width: Int): Int
    abstract fun r(width: Int): Int
    abstract fun p0(line: k5): Int
    abstract fun u(constraints: Long): mq2

    fun h0(constraints: Long) {
        this.constraints = constraints
    }

    fun M0(result: Any?) {
        this.result = result
    }
}

/** A lookahead delegate as its placing flag is read (q = placing for alignment). */
class o32 {
    @JvmField var q = false
}

/** The inner coordinator (ag2): y is its layout node, x0 its lookahead delegate. */
class ag2(@JvmField val y: wj1) {
    @JvmField var x0: o32? = null
}

/** A layout node's lookahead pass delegate (u32). */
abstract class u32(@JvmField val f: ak1) {
    @JvmField var t = xj1()
    @JvmField var l = false
    @JvmField var k = uj1.NotUsed

    /** Marks the node for a lookahead remeasure. */
    abstract fun x0()

    /** Lays out the children. */
    abstract fun F()

    /** The outer coordinator. */
    abstract fun f(): ag2
}

/** A layout delegate (ak1): d the state, f and g the lookahead layout flags, q the lookahead pass. */
class ak1 {
    @JvmField var d = sj1.Idle
    @JvmField var f = false
    @JvmField var g = false
    @JvmField var q: u32? = null
}

/** Alignment-line state of a measure pass (xj1). */
class xj1 {
    @JvmField var b = false
    @JvmField var f = false
    @JvmField var g = false
    @JvmField val i: MutableMap<k5, Int> = HashMap()
}

enum class sj1 { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

enum class uj1 { InMeasureBlock, InLayoutBlock, NotUsed }

/** An alignment line (k5). */
class k5

/** A measure policy (q52): d measures, the others answer intrinsic sizes. */
interface q52 {
    fun d(scope: Any?, children: List<*>, constraints: Long): Any?
    fun a(scope: Any?, children: List<*>, size: Int): Int
    fun e(scope: Any?, children: List<*>, size: Int): Int
    fun g(scope: Any?, children: List<*>, size: Int): Int
    fun i(scope: Any?, children: List<*>, size: Int): Int
}

/** A node's intrinsics policy (xb1): b is the node, C() its measure policy. */
abstract class xb1(@JvmField val b: Any?) {
    abstract fun C(): q52
}

/** A mutable vector (wb2): a the items, c the size. */
class wb2(@JvmField val a: Array<Any?>, @JvmField val c: Int)

/** ui's internal helper H: g reports an alignment line's position. */
object H {
    @JvmStatic
    fun g(position: Int, line: k5) {}
}
