package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.reflect.KProperty

/*
 * Runtime, ui and semantics names under their short names, as KoinModuleDispatcher and the
 * dashboard files use them.
 */

/** A composition-local map (PersistentCompositionLocalMap). */
open class sp2 internal constructor(@JvmField val real: CompositionLocalMap) : RealValue {
    override val realValue: Any? get() = real
}

/** A composition local (ProvidableCompositionLocal); consume() reads it. */
open class dn0 internal constructor(@JvmField val real: CompositionLocal<*>) : RealValue {
    override val realValue: Any? get() = real
}

/** LocalConfiguration (a) and LocalContext (b). */
object s7 {
    @JvmField val a = dn0(LocalConfiguration)
    @JvmField val b = dn0(LocalContext)
}

object mk5 {
    /** Reads [key] from [map]. */
    @JvmStatic
    fun a(map: sp2, key: dn0): Any? = map.real[key.real]
}

/** The semantics receiver; c(key, value) sets a property. */
interface kd3 : SemanticsPropertyReceiver {
    @Suppress("UNCHECKED_CAST")
    fun c(key: Any?, value: Any?) = set((if (key is jd3) key.real else key) as SemanticsPropertyKey<Any?>, value)
}

/** Semantics properties with no value: x marks a dialog, y a popup; K is Selected. */
object hd3 {
    @JvmField val x: SemanticsPropertyKey<Unit> = SemanticsProperties.IsDialog
    @JvmField val y: SemanticsPropertyKey<Unit> = SemanticsProperties.IsPopup
    @JvmField val K = jd3(SemanticsProperties.Selected)
}

/** A semantics key as QuietHoursSetting (foundation's SelectableNode) holds it. */
class jd3(@JvmField val real: SemanticsPropertyKey<*>)

/** Foundation's clickable node and what it is built from: interaction source, indication, role. */
interface ta2
interface la1
class i43
abstract class hz(
    source: ta2?, indication: la1?, enabled: Boolean, focusable: Boolean, label: String?, role: i43?, onClick: () -> Any?,
) {
    /** Writes the node's semantics. */
    abstract fun Q0(receiver: kd3)
}

/** A placement scope. */
class ViewTarget internal constructor(@JvmField val real: Placeable.PlacementScope) {
    companion object {
        @JvmStatic
        fun placeAt(target: ViewTarget, item: MeasuredItem, x: Int, y: Int) = with(target.real) { item.real.place(x, y) }
    }
}

/** A view that runs its pending task on its own handler. */
abstract class HandlerHost(context: Context) : View(context) {
    @JvmField var pendingTask: PendingTask? = null
}

fun interface PendingTask {
    fun invoke()
}

/** Runs a pending task (the handler post of KoinModuleDispatcher mode 14). */
class TaskRunnable(private val task: PendingTask?, @Suppress("UNUSED_PARAMETER") mode: Byte) : Runnable {
    override fun run() {
        task?.invoke()
    }
}

/** A destination, and the kind of destination that KoinModuleDispatcher mode 18 tells apart. */
interface ScreenRoute
interface ScreenMarker : ScreenRoute

/** SemanticsPropertiesKt's delegated-property table; the modes that read it use no entry. */
object id3 {
    @JvmField val a: Array<KProperty<*>> = emptyArray()
}
