package unnamed

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/*
 * Names of ScheduleScreenLambda. Its bodies 0, 1 and 4 are the app's (they use DashboardShortNames.kt);
 * bodies 3, 5 and the default are copies of foundation's text-field selection and magnifier, which
 * never run on real objects (the served AARs hold the real code), so their names here carry only
 * the members those bodies read.
 */

/** The Box measure policy (BoxKt.maybeCachedBoxMeasurePolicy). */
object sr {
    @JvmStatic
    fun c(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): q52 =
        BoxMeasureValue(ComposeInternals.boxMeasurePolicy(alignment, propagateMinConstraints))
}

/** A real measure policy under the q52 name; the layout node reads the real one (Updater.set unwraps it). */
private class BoxMeasureValue(real: androidx.compose.ui.layout.MeasurePolicy) : RowMeasurePolicy(real), q52 {
    override fun d(scope: Any?, children: List<*>, constraints: Long): Any? = byNode()
    override fun a(scope: Any?, children: List<*>, size: Int): Int = byNode()
    override fun e(scope: Any?, children: List<*>, size: Int): Int = byNode()
    override fun g(scope: Any?, children: List<*>, size: Int): Int = byNode()
    override fun i(scope: Any?, children: List<*>, size: Int): Int = byNode()

    private fun byNode(): Nothing = throw UnsupportedOperationException("the layout node measures with the real policy")
}

/** LocalDensity (h), read as an hh0. */
object q50 {
    @JvmField val h = ThemeLocal(LocalDensity) { composer ->
        val density = currentOf(LocalDensity, composer)
        object : hh0, Density by density {}
    }
}

// Text-field selection (body 3)

/** TextRange(start, end) packed into a long (a), and the start of the empty range (zt3.c). */
object xx4 {
    @JvmStatic
    fun a(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

object zt3 {
    @JvmField val c = 0
}

/** HandleState. */
enum class c61 { None, Selection, Cursor }

/** An annotated string: b its text. */
class AnnotatedText(@JvmField val b: String)

/** TextFieldValue: a the text, b the selection, c the composition. */
class et3(@JvmField val a: AnnotatedText, @JvmField val b: Long, @JvmField val c: Any?)

/** OffsetMapping: b maps an original offset to the transformed one. */
interface OffsetMap {
    fun b(offset: Int): Int
}

/** The field's value callback: v. */
class FieldValueCallback(@JvmField val v: (Any?) -> Any?)

/** TextFieldSelectionManager: e shows the toolbar, u the handles, r sets the handle state. */
interface vs3 {
    fun e(show: Boolean)
    fun u(show: Boolean)
    fun r(state: c61)
}

/** CoreTextField's captured state: t the value, w its callback, x editable, y the offset mapping, z the selection manager. */
class o90(@JvmField val t: et3, @JvmField val w: FieldValueCallback, @JvmField val x: Boolean, @JvmField val y: OffsetMap, @JvmField val z: vs3)

// Magnifier (body 5 and the default)

/** A node the magnifier moves: a(position, marker). */
interface PositionTarget {
    fun a(position: Long, marker: Any?)
}

class g32(@JvmField val b: PositionTarget)

/** A layout position: c packed. */
class bs2(@JvmField val c: Long)

class uh2

/** IntSize, packed. */
class ld1(@JvmField val value: Long)

/** A semantics key (oe), and the magnifier's (uc3.a). */
class oe(@JvmField val name: String)

object uc3 {
    @JvmField val a = oe("MagnifierPositionInRoot")
}

/** The magnifier's size callback: stores the packed size it is given in the size cell. */
class zs3(@JvmField val density: hh0, @JvmField val size: sb2, @Suppress("UNUSED_PARAMETER") mode: Byte) : (Any?) -> Any? {
    override fun invoke(packed: Any?): Any? {
        size.value = ld1(packed as Long)
        return Unit
    }
}
