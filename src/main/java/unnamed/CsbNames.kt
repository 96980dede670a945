/*
 * Gives the blocked screen's Java code Compose building blocks under its own names. Most objects
 * here forward unchanged to a helper elsewhere in the program, such as TextComposables,
 * IconComposables, NodeUpdater, StackLayouts or ArgbColors. The wrapper classes carry the real
 * Compose value (a measure policy, a text style, a typography) into Java and back out again.
 * Composers arriving from real Compose pass through composerOf in ComposableLambda and
 * ComposeLambdaBlock, so a Java body always receives the program's Composer wrapper and never a
 * raw runtime composer.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Timer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/*
 * Names of the blocked screen's Java singletons (BlockedScreenSingletons). They share simple names
 * with real Compose types, so this file names the real ones in full.
 */

open class MeasurePolicy internal constructor(real: androidx.compose.ui.layout.MeasurePolicy) : StackMeasurePolicy(real)
/**
 * StackLayouts.measurePolicy and ColumnMeasure.columnMeasurePolicy return this type. Box and
 * column policies therefore share one Java-visible class, and both carry the two mutable bounds
 * slots.
 */
class ScrollState internal constructor(real: androidx.compose.ui.layout.MeasurePolicy) : MeasurePolicy(real) {
    /** The bounds SwitchInvoker case 17 finds and commits. */
    @JvmField var bounds: RawBounds? = null
    @JvmField var committedBounds: Bounds? = null
}

/**
 * A TextStyle built here wraps a real Compose TextStyle. copyWith hands all nine values, mask
 * included, unchanged and in order to TextStyleSpec.copy, so it is that method that decides which
 * of them are applied.
 */
open class TextStyle internal constructor(real: androidx.compose.ui.text.TextStyle) : TextStyling(real) {
    companion object {
        @JvmStatic
        fun copyWith(
            style: TextStyleSpec, color: Long, fontSize: Long, weight: FontWeightValue?, fontStyle: Any?,
            letterSpacing: Long, lineHeight: Long, decoration: Any?, mask: Int,
        ) = TextStyleSpec.copy(style, color, fontSize, weight, fontStyle, letterSpacing, lineHeight, decoration, mask)
    }
}

/** The theme typography with the blocked screen's descriptive slots (emphasis = titleMedium). */
class Typography internal constructor(t: androidx.compose.material3.Typography) : TypeScale(t) {
    /**
     * titleMedium is read once, when this wrapper is built. A later change to the theme's
     * typography only shows up here if a new Typography wrapper is created from it.
     */
    @JvmField val emphasisStyle = TextLook(t.titleMedium)
}

object LocalTypography {
    /**
     * local is the same key object as TypographyLocals.typography. Reading it through either name
     * reaches the same composition local.
     */
    @JvmField val local: ResourceKey = TypographyLocals.typography
}

object Alignment {
    /**
     * The real Center is wrapped in a BoxAlignment, which delegates every Alignment call to it.
     */
    @JvmField val center = BoxAlignment(androidx.compose.ui.Alignment.Center)
    /**
     * This is the same h51.n instance that AlignmentValues.centerVertically holds, and start is
     * AlignmentValues.start itself. Both naming sets therefore compare equal by identity.
     */
    @JvmField val centerVertically: VerticalAlignment = h51.n
    @JvmField val start: HorizontalAlignment = AlignmentValues.start
}

/** The vector path builder under its blocked-screen names (relative curve, line, horizontal and vertical lines). */
class PathBuilder(mode: Byte) : VectorPathBuilder(mode) {
    /**
     * These four only rename calls: each one hands its arguments unchanged to the inherited
     * VectorPathBuilder method. The relative forms move from the current point, while
     * horizontalLineTo and verticalLineTo take an absolute x or y.
     */
    fun curveRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun lineRelative(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun horizontalLine(x: Float) = horizontalLineTo(x)
    fun verticalLine(y: Float) = verticalLineTo(y)

    /**
     * newPath returns whatever GraphicsPaths.newPath builds, so each call gives that helper's
     * result.
     */
    companion object {
        /** Path(), as the mascot builds its shapes. */
        @JvmStatic
        fun newPath() = GraphicsPaths.newPath()
    }
}

/**
 * The colour is a packed Long, handed straight to SolidBrush.
 */
class SolidColor(color: Long) : SolidBrush(color)

/** The shape the blocked screen's backgrounds pass: standard is the rectangle. */
class TileMode private constructor() : CornerShape(RectangleShape) {
    /**
     * The constructor is private, so standard is the one TileMode there is, and it carries
     * RectangleShape.
     */
    companion object {
        @JvmField val standard = TileMode()
    }
}

object ImageVectorDefaults {
    @JvmField val fillType = VectorDefaults.defaultFillType
}

/**
 * Both conversions end in ArgbColors.fromArgb, which turns a 32-bit ARGB int into a packed Compose
 * colour.
 */
object ColorValues {
    @JvmStatic
    fun fromInt(argb: Int): Long = ArgbColors.fromArgb(argb)

    /**
     * toInt keeps only the low 32 bits of the Long. For example, 0x1_00000001L becomes 1, so bits
     * above 32 are dropped before the colour is built.
     */
    @JvmStatic
    fun fromLong(argb: Long): Long = ArgbColors.fromArgb(argb.toInt())
}

object ColorKt {
    /**
     * This is the same packed value as Color2.accentContainer, read once when the object loads.
     */
    @JvmField val iconBackground: Long = Color2.accentContainer

    @JvmStatic
    fun colorFromInt(argb: Int): Long = ColorValues.fromInt(argb)

    @JvmStatic
    fun colorFromLong(argb: Long): Long = ColorValues.fromLong(argb)
}

object BackgroundKt {
    /**
     * The colour overload extends the given modifier chain with a background of that colour
     * clipped to shape.real, through BackgroundModifiers.
     */
    @JvmStatic
    fun background(modifier: t82?, color: Long, shape: CornerShape) = BackgroundModifiers.background(modifier, color, shape)

    /**
     * GlowBackgrounds.background receives only the modifier, brush and shape; mask is not passed
     * along.
     */
    @JvmStatic
    fun background(modifier: t82?, brush: GradientBrush, shape: CornerShape, mask: Int) = GlowBackgrounds.background(modifier, brush, shape)
}

object BoxKt {
    /**
     * This returns a new ScrollState around the real box policy. StackLayouts does not remember
     * it, so repeated calls build fresh wrappers.
     */
    @JvmStatic
    fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        StackLayouts.measurePolicy(alignment, propagateMinConstraints)

    /**
     * GlowBackgrounds.box is given the modifier and composer; changed does not reach it.
     */
    @JvmStatic
    fun box(modifier: t82?, composer: Composer, changed: Int) = GlowBackgrounds.box(modifier, composer)
}

object RowKt {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, alignment: androidx.compose.ui.Alignment.Vertical, composer: Composer, changed: Int) =
        RowLayout.measurePolicy(arrangement, alignment, composer, changed)
}

object ColumnKt {
    /**
     * This goes through ColumnMeasure, so the column policy comes back wrapped in ScrollState, the
     * same class as the box policy.
     */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnMeasure.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object PaddingKt {
    @JvmStatic
    fun padding(modifier: t82?, all: Float) = PaddingModifiers.paddingAll(modifier, all)

    /**
     * Horizontal and vertical are dp amounts. For example, (m, 16f, 8f, mask) pads 16.dp left and
     * right and 8.dp top and bottom whatever mask holds. The result is wrapped again in the
     * program's Modifier so Java can keep chaining it.
     */
    @JvmStatic
    fun paddingDefault(modifier: t82?, horizontal: Float, vertical: Float, mask: Int) =
        Modifier(mod(modifier).padding(horizontal = horizontal.dp, vertical = vertical.dp))
}

object SpacerKt {
    @JvmStatic
    fun spacer(composer: Composer, modifier: t82?) = Spacers.spacer(composer, modifier)
}

object UnitKt {
    @JvmStatic
    fun sp(value: Int) = TextSizes.sp(value)
}

object TextKt {
    /**
     * All seventeen arguments go to TextComposables.Text in the same order, so a Java caller must
     * keep Text's parameter order and defaults mask.
     */
    @JvmStatic
    fun text(
        text: String, modifier: t82?, color: Long, fontSize: Long, fontWeight: FontWeightValue?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyleSpec?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextComposables.Text(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, defaults,
    )
}

object IconKt {
    @JvmStatic
    fun icon(icon: Painter, description: String?, modifier: t82?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        IconComposables.Icon(icon, description, modifier, tint, composer, changed, defaults)
}

/**
 * set hands the setter and value to NodeUpdater.set on the given composer.
 */
object Updater {
    @JvmStatic
    fun set(composer: Composer, setter: NodeSetter, value: Any?) = NodeUpdater.set(composer, setter, value)

    /** The runtime has no step here. */
    @JvmStatic
    fun applyPending(composer: Composer) = Unit
}

object KeyHashUpdater {
    /**
     * The hash is the value given to the setter. Only the first composer is passed on; same does
     * not take part.
     */
    @JvmStatic
    fun setCompositeKeyHash(hash: Int, composer: Composer, setter: NodeSetter, same: Composer) = NodeUpdater.set(composer, setter, hash)
}

/**
 * cached stays null until some caller stores a Painter in it; nothing in this object fills it.
 */
object PhoneIcon { @JvmField var cached: Painter? = null }
/**
 * Each get() builds a new VectorIcon around the material icon; none of these icon objects caches
 * its result.
 */
object ClockIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.Schedule) }
object HomeIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.Home) }
object InfoIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.Info) }
object PauseIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.Pause) }
object TimerIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.Timer) }

/** A column or row scope handed to a Java body; [real] is the scope real Compose gave. */
class ColumnScope internal constructor(@JvmField val real: Any?)
/**
 * This is the same single-field holder as ColumnScope, used for the row-scoped prompt bodies.
 */
class RowScope internal constructor(@JvmField val real: Any?)

/** A real composer coming from real Compose becomes its wrapper; a wrapper stays as it is. */
internal fun composerOf(value: Any?): Composer =
    if (value is Composer) value else ComposerAdapter.of(value as androidx.compose.runtime.Composer)

/**
 * A composable lambda over a Java body ([block] takes the composer and flags, or a scope
 * first); a real composer it is called with is wrapped.
 */
class ComposableLambda(@Suppress("UNUSED_PARAMETER") key: Int, @Suppress("UNUSED_PARAMETER") tracked: Boolean, private val block: Any) :
    (Any?, Any?) -> Any?, ComposeLambda3 {
    /**
     * In this two-argument form, block must be a two-argument function, otherwise the cast fails
     * with ClassCastException when it is called. The real composer is wrapped first, and the flags
     * pass through untouched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, flags: Any?): Any? = (block as (Any?, Any?) -> Any?)(composerOf(composer), flags)

    /**
     * The three-argument form casts block to a three-argument function and passes the scope
     * through unchanged; only the composer is wrapped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? = (block as (Any?, Any?, Any?) -> Any?)(scope, composerOf(composer), flags)
}

/** The blocked screen's composable bodies 5 to 9 (the paused reason and the four request prompts). */
class ComposeLambdaBlock(private val mode: Byte) : ComposeLambda3 {
    /**
     * The composer must wrap to a ComposableHolder and flags must be an Int, or the casts throw.
     */
    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val holder = composerOf(composer) as ComposableHolder
        val changed = flags as Int
        // Mode 5 wraps the scope as a ColumnScope. Modes 6 to 8 and every other value wrap it as a
        // RowScope. For example, mode 7 runs the allow-website prompt, and any mode outside 5 to 8
        // falls to the use-app prompt.
        return when (mode.toInt()) {
            5 -> com.selbenex.agent.presentation.blocked.BlockedScreenSingletons.invokeReasonPausedContent(ColumnScope(scope), holder, changed)
            6 -> com.selbenex.agent.presentation.blocked.BlockedScreenSingletons.invokeAskTimePrompt(RowScope(scope), holder, changed)
            7 -> com.selbenex.agent.presentation.blocked.BlockedScreenSingletons.invokeAskAllowWebsitePrompt(RowScope(scope), holder, changed)
            8 -> com.selbenex.agent.presentation.blocked.BlockedScreenSingletons.invokeOpenApprovedBrowserPrompt(RowScope(scope), holder, changed)
            else -> com.selbenex.agent.presentation.blocked.BlockedScreenSingletons.invokeUseAppPrompt(RowScope(scope), holder, changed)
        }
    }
}
