package unnamed

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.reflect.KClass

/** Kotlin class references for Koin lookups (Reflection.getOrCreateKotlinClass). */
object ClassRefs {
    @JvmStatic
    fun kotlinClass(type: Class<*>): KClass<*> = type.kotlin
}

/** A policy check's result; status 2 is the one that does not match. */
class PolicyResult(@JvmField val status: Int)

/** A value and a snapshot of it, emitted together. */
abstract class ResultHolder {
    abstract fun snapshot(): Any?
}

/** A request for the context a composition local provides. */
class SourceRequest(@JvmField val context: Context)

/** Resolves a [SourceRequest] to its context. */
object ContextSource {
    @JvmStatic
    fun resolve(request: SourceRequest): Context = request.context
}

/** A value passed on unchanged. */
interface ForwardedValue

/** An element of a list joined into text. */
interface JoinElement

/** An element appended to a builder. */
interface AppendElement

/** Compose's Density (hh0). */
interface hh0 : androidx.compose.ui.unit.Density

/** A lifecycle owner (nn1). */
interface nn1 : LifecycleOwner

/** A saved-state registry owner (i83). */
interface i83 : SavedStateRegistryOwner

/** A layout direction (fj1). */
enum class fj1 { Ltr, Rtl }

/** The view an AndroidView's layout node holds, with the properties the node sets on it. */
abstract class ViewFactoryHolder(context: Context) : View(context) {
    abstract fun setModifier(modifier: t82)
    abstract fun setDensity(density: hh0)
    abstract fun setLifecycleOwner(owner: nn1)
    abstract fun setSavedStateRegistryOwner(owner: i83)
    abstract fun setUpdateBlock(block: (Any?) -> Any?)
    abstract fun setReleaseBlock(block: (Any?) -> Any?)
}

/** An AndroidView's layout node (wj1). */
class wj1(@JvmField val holder: ViewFactoryHolder?) {
    // As IntrinsicMeasureWrapper (a library copy) reads a layout node: its inner coordinator (a0.d),
    // layout delegate (b0), measure policy (B), children (l, A) and intrinsics policy (u)
    class Nodes(@JvmField val d: ag2)

    @JvmField var a0: Nodes? = null
    @JvmField var b0: ak1? = null
    @JvmField var B: q52? = null
    @JvmField val children = ArrayList<wj1>()
    private var intrinsics: xb1? = null

    fun l(): List<wj1> = children

    fun A(): wb2 = wb2(children.toTypedArray(), children.size)

    fun u(): xb1 = checkNotNull(intrinsics)

    companion object {
        /** LayoutNode's constructor, as the dashboard's hand-inlined layouts create their nodes. */
        @JvmField val n0 = ha1(UiNodeFactories.constructor.real)
    }
}

object h52 {
    /** The view holder of an AndroidView's layout node. */
    @JvmStatic
    fun d(node: wj1): ViewFactoryHolder = checkNotNull(node.holder) { "Required value was null." }
}

object g31 {
    /** A `when` that matched no branch. */
    @JvmStatic
    fun b(): Nothing = throw NoWhenBranchMatchedException()
}
