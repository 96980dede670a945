@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import java.util.WeakHashMap
import androidx.compose.runtime.Composer as RealComposer

/*
 * The composer names of the Java files (Composer, ComposerImpl, ActiveComposer, ComposerCore,
 * UiComposerImpl, p31 as classes; ComposerApi, UiComposer, ComposableHolder, y40 as cast types)
 * are one wrapper chain over the real runtime composer. The leaf is the one instance made, so a
 * single object survives every cast. Fields cannot be intercepted, so every forwarded call ends
 * with sync().
 */
interface ComposerApi
interface UiComposer
interface ComposableHolder
interface y40

/** The marker that rememberedValue() hands back for an empty slot (the real Composer.Empty). */
/** The type of the composer's empty-slot marker. */
open class qt5 internal constructor()

class EmptyValueType private constructor() : qt5() {
    companion object {
        @JvmField val INSTANCE = EmptyValueType()
    }
}

object ComposerSlots {
    @JvmField val EMPTY: EmptyValueType = EmptyValueType.INSTANCE
}

object ComposerEmptyHolder {
    @JvmField val EMPTY: EmptyValueType = EmptyValueType.INSTANCE
}

object RememberMarkers {
    @JvmField val EMPTY: EmptyValueType = EmptyValueType.INSTANCE
}

/** Handed back by endRestartGroup(); the block is read when the runtime restarts the group. */
open class RecomposeScope {
    @JvmField var updateBlock: ((Any?, Any?) -> Any?)? = null

    /** The block the runtime calls on a restart. */
    internal open fun restartBlock(): ((Any?, Any?) -> Any?)? = updateBlock
}

/** The dashboard files' recompose scope: they store the restart block in d. */
class lz2 : RecomposeScope() {
    @JvmField var d: ((Any?, Any?) -> Any?)? = null

    override fun restartBlock() = d ?: updateBlock
}

open class Composer internal constructor(@JvmField val real: RealComposer) : ComposerApi, UiComposer, ComposableHolder, y40 {
    @JvmField var compoundKeyHash: Long = 0
    @JvmField var compositeKeyHash: Long = 0
    @JvmField var inserting: Boolean = false

    init {
        sync()
    }

    /** Refreshes the public fields from the real composer. */
    open fun sync() {
        compoundKeyHash = real.compositeKeyHashCode
        compositeKeyHash = compoundKeyHash
        inserting = real.inserting
    }

    protected inline fun <T> fwd(call: () -> T): T {
        val result = call()
        sync()
        return result
    }

    fun beginRestartGroup(key: Int) = fwd { real.startRestartGroup(key); Unit }
    fun startRestartGroup(key: Int) = beginRestartGroup(key)

    /** The Java shape takes the flags first; the runtime takes them last. */
    fun shouldRun(force: Int, changed: Boolean) = fwd { real.shouldExecute(changed, force) }
    fun shouldExecute(force: Int, changed: Boolean) = shouldRun(force, changed)

    fun beginDefaults() = fwd { real.startDefaults() }
    fun endDefaults() = fwd { real.endDefaults() }
    fun defaultsInvalid(): Boolean = real.defaultsInvalid
    fun skipToGroupEnd() = fwd { real.skipToGroupEnd() }
    fun startReplaceGroup(key: Int) = fwd { real.startReplaceGroup(key) }
    fun endReplaceGroup() = fwd { real.endReplaceGroup() }

    /** end(true)/endGroup(true) close a node, end(false)/endGroup(false) a replace group. */
    fun end(node: Boolean) = fwd { if (node) real.endNode() else real.endReplaceGroup() }
    fun endGroup(node: Boolean) = end(node)

    @Suppress("UNCHECKED_CAST")
    fun consume(key: Any?): Any? =
        if (key is ComposerKey) key.read(this) else fwd { real.consume(ComposeKeys.local(key) as CompositionLocal<Any?>) }

    fun currentLocalValues() = CompositionContext(real.currentCompositionLocalMap)
    fun currentContext() = currentLocalValues()
    fun currentLocals() = currentLocalValues()
    fun currentLocalMap() = currentLocalValues()
    fun startReusableNode() = fwd { real.startReusableNode() }
    fun createNode(factory: NodeFactory) = fwd { real.createNode(factory.real) }
    fun useNode() = fwd { real.useNode() }

    fun changed(value: Any?): Boolean = fwd { real.changed(value) }
    fun changedObject(value: Any?): Boolean = changed(value)
    fun changedInstance(value: Any?): Boolean = fwd { real.changedInstance(value) }
    fun changedInt(value: Int): Boolean = fwd { real.changed(value) }
    fun changedBoolean(value: Boolean): Boolean = fwd { real.changed(value) }
    fun changedFloat(value: Float): Boolean = fwd { real.changed(value) }

    fun rememberedValue(): Any? = fwd {
        val value = real.rememberedValue()
        if (value === RealComposer.Empty) EmptyValueType.INSTANCE else value
    }

    fun updateRememberedValue(value: Any?) = fwd {
        real.updateRememberedValue(if (value === EmptyValueType.INSTANCE) RealComposer.Empty else value)
    }

    fun endRestartGroup(): RecomposeScope? = fwd {
        real.endRestartGroup()?.let { scope -> restartScope(scope, RecomposeScope()) }
    }

    /** The runtime's restart calls whatever block the Java code stored in [wrapper]. */
    protected fun <S : RecomposeScope> restartScope(scope: ScopeUpdateScope, wrapper: S): S {
        scope.updateScope { composer, changed -> wrapper.restartBlock()?.invoke(ComposerAdapter.of(composer), changed) }
        return wrapper
    }
}

open class ComposerImpl internal constructor(real: RealComposer) : Composer(real)
open class ActiveComposer internal constructor(real: RealComposer) : ComposerImpl(real)
open class ComposerCore internal constructor(real: RealComposer) : ActiveComposer(real)
open class UiComposerImpl internal constructor(real: RealComposer) : ComposerCore(real)

/** The composer under its short name, with the short member names the dashboard files call. */
open class p31 internal constructor(real: RealComposer) : UiComposerImpl(real) {
    /** inserting. */
    @JvmField var S: Boolean = false
    /** The compound key hash. */
    @JvmField var T: Long = 0

    override fun sync() {
        super.sync()
        S = inserting
        T = compoundKeyHash
    }

    fun a0(key: Int) = beginRestartGroup(key)
    fun R(force: Int, changed: Boolean) = shouldRun(force, changed)
    fun W() = beginDefaults()
    fun A() = defaultsInvalid()
    fun U() = skipToGroupEnd()
    fun q() = endDefaults()
    fun f(value: Any?) = changed(value)
    fun g(value: Boolean) = changedBoolean(value)
    fun h(value: Any?) = changedInstance(value)
    fun O() = rememberedValue()
    fun j0(value: Any?) = updateRememberedValue(value)
    fun Z(key: Int) = startReplaceGroup(key)
    fun s() = endReplaceGroup()
    fun p(node: Boolean) = end(node)
    fun r() = end(true)
    fun j(key: Any?) = consume(key)
    fun y(): sp2 = currentLocalValues()
    fun l(): sp2 = currentLocalValues()
    fun c0() = startReusableNode()
    fun C() = real.inserting
    fun k(factory: NodeFactory) = createNode(factory)
    fun m0() = useNode()
    fun t(): lz2? = fwd { real.endRestartGroup()?.let { restartScope(it, lz2()) } }
}

object ComposerAdapter {
    private val wrappers = WeakHashMap<RealComposer, p31>()

    /** One wrapper per real composer, so nested calls share it. */
    @JvmStatic
    fun of(real: RealComposer): p31 = synchronized(wrappers) {
        wrappers.getOrPut(real) { p31(real) }.also { it.sync() }
    }
}

/** Maps the invented keys handed to consume() onto real composition locals. */
object ComposeKeys {
    fun local(key: Any?): CompositionLocal<*> = when (key) {
        is CompositionLocal<*> -> key
        is dn0 -> key.real
        else -> throw IllegalArgumentException("not a composition local: $key")
    }
}

/** Runs a real composable on the wrapper's composer, then refreshes the wrapper's fields. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.call(body: @androidx.compose.runtime.Composable () -> T): T {
    val result = (body as (RealComposer, Int) -> T)(real, 0)
    sync()
    return result
}

/** The runtime's updateChangedFlags: a restart turns the "same"/"different" argument bits into "static". */
object ChangedFlags {
    private const val LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001
    private const val HIGH_BITS = LOW_BITS shl 1
    private const val OTHER_BITS = (LOW_BITS or HIGH_BITS).inv()

    @JvmStatic
    fun update(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and OTHER_BITS) or (low or (high shr 1)) or ((low shl 1) and high)
    }

    @JvmStatic
    fun updateFlags(flags: Int): Int = update(flags)
}
