package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.selbenex.agent.presentation.blocked.components.BlockedMascotArtworkKt
import androidx.compose.animation.core.InfiniteTransition as RealInfiniteTransition
import androidx.compose.animation.core.infiniteRepeatable as realInfiniteRepeatable
import androidx.compose.animation.core.tween as realTween
import androidx.compose.ui.graphics.Path as RealPath
import androidx.compose.ui.graphics.drawscope.DrawScope as RealDrawScope

/*
 * Names of the blocked screen's mascot (BlockedMascotArtworkKt): its infinite transition, the glow
 * behind it and the canvas it draws on, over the real animation, foundation and graphics API.
 * Offsets, sizes and corner radii travel packed in a long as the real geometry packs them (x or
 * width in the high 32 bits, y or height in the low ones); colours as in ComposeNames.kt.
 */

private fun Long.offset() = Offset(Float.fromBits((this ushr 32).toInt()), Float.fromBits(toInt()))
private fun Long.size() = Size(Float.fromBits((this ushr 32).toInt()), Float.fromBits(toInt()))
private fun Long.cornerRadius() = CornerRadius(Float.fromBits((this ushr 32).toInt()), Float.fromBits(toInt()))

// Animation
class InfiniteTransition internal constructor(@JvmField val real: RealInfiniteTransition)

object InfiniteTransitionKt {
    @JvmStatic
    fun rememberInfiniteTransition(composer: Composer, changed: Int) =
        composer.call { InfiniteTransition(rememberInfiniteTransition()) }

    /** transition.animateFloat(initial, target, spec, label); the state is read through ValueState. */
    @JvmStatic
    fun animateFloat(
        transition: InfiniteTransition, initial: Float, target: Float, spec: InfiniteRepeatableSpec<Float>, label: String,
        composer: Composer, changed: Int, defaults: Int,
    ): ValueState = composer.call {
        val state = transition.real.animateFloat(initial, target, spec, label)
        remember(state) { ValueState(state) }
    }
}

object AnimationSpecKt {
    /** tween(duration, easing = ...): the mask 2 leaves the delay at its default of none. */
    @JvmStatic
    fun tween(durationMillis: Int, @Suppress("UNUSED_PARAMETER") mask: Int, easing: androidx.compose.animation.core.Easing): TweenSpec<Float> =
        realTween(durationMillis, easing = easing)

    /**
     * infiniteRepeatable(spec, RepeatMode.Reverse): the mask 4 defaults only the start offset, so
     * the repeat mode was passed, and it was dropped as a constant; the motions swing back and forth.
     */
    @JvmStatic
    fun infiniteRepeatable(animation: TweenSpec<Float>, @Suppress("UNUSED_PARAMETER") mask: Int): InfiniteRepeatableSpec<Float> =
        realInfiniteRepeatable(animation, RepeatMode.Reverse)
}

object Easings {
    @JvmField val defaultEasing: androidx.compose.animation.core.Easing = FastOutSlowInEasing
}

/** A remembered float state that does not animate (mutableFloatStateOf). */
class FloatStateHolder(value: Float) : ValueState(mutableFloatStateOf(value))

// Modifiers, shapes and brushes
object GraphicsModifierKt {
    /** offset(y = dy.dp). */
    @JvmStatic
    fun offsetVertically(modifier: t82?, dy: Float): Modifier = Modifier(mod(modifier).offset(y = dy.dp))
}

object ShapeDefaults {
    @JvmField val circle = CornerShapes.circle
}

/** A radial gradient over boxed colours (Color2), from the centre outwards. */
class GradientBrush(colors: List<*>) {
    @JvmField val real: Brush = Brush.radialGradient(colors.map { Color((it as Color2).value.toULong()) })
}

internal object GlowBackgrounds {
    /** background(brush, shape); the mask 4 leaves the alpha at 1. */
    fun background(modifier: t82?, brush: GradientBrush, shape: CornerShape): Modifier =
        Modifier(mod(modifier).background(brush.real, shape.real))

    fun box(modifier: t82?, composer: Composer) = composer.call { Box(mod(modifier)) }
}

object NodeFactories {
    @JvmField val layoutNodeConstructor = UiNodeFactories.constructor
}

// Drawing
/** The mascot's draw block: draws the mascot of [state] (mode 0, the only one used). */
class MascotDrawerContent(private val state: String, @Suppress("UNUSED_PARAMETER") mode: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = BlockedMascotArtworkKt.drawStateMascot(state, scope as DrawScope)
}

object CanvasKt {
    /** Canvas(modifier) { draw(DrawScope(this)) }. */
    @JvmStatic
    fun canvas(changed: Int, composer: Composer, draw: (Any?) -> Any?, modifier: t82?) =
        composer.call { Canvas(mod(modifier)) { draw(DrawScope(this)) } }
}

/** Stroke(width); the mask 30 leaves miter, cap, join and path effect at their defaults. */
class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, @Suppress("UNUSED_PARAMETER") mask: Int) {
    @JvmField val real = Stroke(width = width)
}

/** A path (the real AndroidPath); internalPath is its android.graphics.Path. */
class GraphicsPath internal constructor(@JvmField val real: RealPath) {
    @JvmField val internalPath: android.graphics.Path = real.asAndroidPath()

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = real.cubicTo(x1, y1, x2, y2, x3, y3)
}

internal object GraphicsPaths {
    fun newPath() = GraphicsPath(RealPath())
}

/** The draw scope a canvas hands its block. */
class DrawScope internal constructor(@JvmField val real: RealDrawScope) {
    /** The packed size of the drawing area. */
    fun getSize(): Long = real.size.packedValue

    /** An arc of the oval at [topLeft] of [size], stroked with [style], not joined to the centre. */
    fun drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: StrokeStyle) =
        real.drawArc(color(color), startAngle, sweepAngle, false, topLeft.offset(), size.size(), style = style.real)

    fun drawRoundRect(color: Long, topLeft: Long, size: Long, cornerRadius: Long) =
        real.drawRoundRect(color(color), topLeft.offset(), size.size(), cornerRadius.cornerRadius())

    fun drawPath(path: GraphicsPath, color: Long) = real.drawPath(path.real, color(color))

    companion object {
        /** A filled circle; the mask 120 leaves alpha, style, colour filter and blend mode at their defaults. */
        @JvmStatic
        fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: Any?, mask: Int) =
            scope.real.drawCircle(color(color), radius, center.offset())

        /** A line [strokeWidth] wide; the mask 496 leaves cap, path effect, alpha, filter and blend mode at their defaults. */
        @JvmStatic
        fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
            scope.real.drawLine(color(color), start.offset(), end.offset(), strokeWidth)
    }
}
