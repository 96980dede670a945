/*
 * Wraps real Compose values (modifiers, measure policies, text styles, typography, colours, vector
 * icons) in holder classes that Java code can pass around, and offers static adapters that unwrap
 * the holders, call the real API and return a new holder. Adapters that reach the real composer go
 * through fwdStatic or call, so the composer wrapper's inserting and key-hash fields are refreshed
 * after each real call. Layout nodes are emitted by pairing the NodeFactory constructor with
 * NodeSetter values applied through NodeUpdater.set.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Language
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.Modifier as RealModifier

/*
 * Value names of the Java Compose code. Each is a thin holder of the real value; the
 * adapters below unwrap them and call the real API. Colours travel as Color.value longs and text
 * sizes as the float bits of an sp value (0 = unspecified, as the callers pass for defaults).
 */

/** A holder of one real Compose value, unwrapped where it enters real code. */
interface RealValue {
    /**
     * Each holder returns the wrapped Compose object here, typed Any? so one interface covers
     * modifiers, policies and local maps.
     */
    val realValue: Any?
}

/**
 * Lets callers pass a holder or a plain value alike. Example: NodeUpdater.set given a Modifier
 * holder compares and applies the RealModifier inside it, so equality is the real modifier's and
 * not the holder's identity.
 */
internal fun unwrap(value: Any?): Any? = if (value is RealValue) value.realValue else value

/**
 * Only an exact 0 means unspecified; any other long is read as raw Color.value bits, so a value
 * from asLong() comes back as the same colour. Example: Colors.black goes through asLong and back
 * to Color.Black.
 */
internal fun color(value: Long): Color = if (value == 0L) Color.Unspecified else Color(value.toULong())

internal fun Color.asLong(): Long = value.toLong()

/**
 * Only the low 32 bits are read, as the float bits that TextSizes.sp writes; toInt() drops the
 * upper half before Float.fromBits.
 */
internal fun textUnit(value: Long): TextUnit = if (value == 0L) TextUnit.Unspecified else Float.fromBits(value.toInt()).sp

// Modifier names, one chain: adapters take the root and return the leaf.
open class t82 internal constructor(@JvmField val real: RealModifier) : RealValue {
    override val realValue: Any? get() = real
}
/**
 * The subclasses add nothing: the chain lets one leaf object, Modifier, pass for every modifier
 * name the Java code declares, and every adapter below returns that leaf.
 */
open class ComposeModifier internal constructor(real: RealModifier) : t82(real)
open class UiModifier internal constructor(real: RealModifier) : ComposeModifier(real)
open class FillModifier internal constructor(real: RealModifier) : UiModifier(real)
open class Modifier internal constructor(real: RealModifier) : FillModifier(real)

open class ModifierBase internal constructor(real: RealModifier) : Modifier(real) {
    companion object {
        /**
         * Both this and ModifierCompanion.INSTANCE resolve to EmptyModifier.INSTANCE, whose real
         * value is the bare RealModifier companion, so passing it has the same effect as passing
         * null to mod().
         */
        @JvmField val empty: ModifierBase = EmptyModifier.INSTANCE
    }
}

/** The empty modifier; EmptyModifier.INSTANCE is the same object. */
open class ModifierCompanion internal constructor() : ModifierBase(RealModifier) {
    companion object {
        @JvmField val INSTANCE: ModifierCompanion = EmptyModifier.INSTANCE
    }
}

class EmptyModifier private constructor() : ModifierCompanion() {
    companion object {
        @JvmField val INSTANCE = EmptyModifier()
    }
}

/**
 * A null holder becomes the empty RealModifier, so adapters can always chain onto the result.
 * Example: SizeModifiers.size(null, 24f) gives Modifier.size(24.dp) on the empty modifier.
 */
internal fun mod(modifier: t82?): RealModifier = modifier?.real ?: RealModifier

/**
 * Sizes arrive as plain floats and are read as dp; horizontal pads both sides and vertical pads
 * top and bottom.
 */
object ExtKt {
    /** padding(horizontal, vertical) in dp. */
    @JvmStatic
    fun padding(modifier: t82?, horizontal: Float, vertical: Float): Modifier =
        Modifier(mod(modifier).padding(horizontal = horizontal.dp, vertical = vertical.dp))
}

object SizeModifiers {
    @JvmStatic
    fun size(modifier: t82?, size: Float): Modifier = Modifier(mod(modifier).size(size.dp))

    /**
     * Starts a new chain from the empty modifier rather than taking one, so the width cannot be
     * appended to an existing modifier here.
     */
    @JvmStatic
    fun width(width: Float): Modifier = Modifier(RealModifier.width(width.dp))
}

object ModifierMaterializer {
    /**
     * The real materialize resolves composed modifier elements against the current composition, so
     * it needs the live composer; fwdStatic refreshes the wrapper afterwards.
     */
    @JvmStatic
    fun materialize(composer: Composer, modifier: t82?): Modifier = composer.fwdStatic { Modifier(composer.real.materialize(mod(modifier))) }
}

// Alignment and arrangement names: they are the real interfaces, so Kotlin callers take them as they are.
open class VerticalAlignment(private val real: Alignment.Vertical) : Alignment.Vertical by real
/**
 * Delegating by interface makes each holder a real Alignment or Arrangement, so it goes straight
 * into ComposeInternals.rowMeasurePolicy or columnMeasurePolicy without unwrapping.
 */
open class HorizontalArrangement(private val real: Arrangement.Horizontal) : Arrangement.Horizontal by real
open class VerticalArrangement(private val real: Arrangement.Vertical) : Arrangement.Vertical by real

object Alignments {
    @JvmField val centerVertically: VerticalAlignment = h51.n
    @JvmField val center = BoxAlignment(Alignment.Center)
    @JvmField val start: HorizontalAlignment = AlignmentValues.start
}

object Arrangements {
    @JvmField val start = HorizontalArrangement(Arrangement.Start)
    @JvmField val spaceBetween = HorizontalArrangement(Arrangement.SpaceBetween)
    @JvmField val top = VerticalArrangement(Arrangement.Top)
}

// Layout node emission
open class NodeFactory internal constructor(@JvmField val real: () -> Any?)
class ApplierBlock internal constructor(real: () -> Any?) : NodeFactory(real)

object UiNodeFactories {
    /**
     * The real ComposeUiNode constructor; Composer.createNode passes the holder's real field to
     * the runtime when a node is inserted.
     */
    @JvmField val constructor = ApplierBlock(ComposeInternals.nodeConstructor())
}

open class NodeSetter internal constructor(@JvmField val real: Any?.(Any?) -> Unit)
class CompositionKey internal constructor(real: Any?.(Any?) -> Unit) : NodeSetter(real)

object NodeSetters {
    /**
     * Each setter is the real ComposeUiNode update function; NodeUpdater.set schedules it on the
     * current node with the unwrapped value.
     */
    @JvmField val setMeasurePolicy = CompositionKey(ComposeInternals.setMeasurePolicy())
    @JvmField val setLocalValues = CompositionKey(ComposeInternals.setLocalValues())
    @JvmField val setCompositeKeyHash = CompositionKey(ComposeInternals.setCompositeKeyHash())
    @JvmField val setModifier = CompositionKey(ComposeInternals.setModifier())
}

object NodeUpdater {
    /** Updater.set: applies [value] to the node when inserting or when it differs from the remembered one. */
    @JvmStatic
    fun set(composer: Composer, setter: NodeSetter, value: Any?) = composer.fwdStatic {
        val real = unwrap(value)
        val c = composer.real
        // Follows the runtime's Updater.set: while inserting the value is always written;
        // otherwise the slot holds the last applied value, so an equal value on recomposition
        // skips the setter. c is the real composer, so an empty slot returns the real
        // Composer.Empty marker, which matches no applied value and is therefore written too.
        if (c.inserting || c.rememberedValue() != real) {
            c.updateRememberedValue(real)
            // Composer.apply records the setter to run on the current node during the applier's
            // change pass, not at this call.
            c.apply(real, setter.real)
        }
    }

    /** The runtime has no step here. */
    @JvmStatic
    fun afterCompositeKeyHash(composer: Composer) = Unit

    /**
     * Same no-op under a second name.
     */
    @JvmStatic
    fun updateKeyHash(composer: Composer) = afterCompositeKeyHash(composer)

    /** The runtime has no step here. */
    @JvmStatic
    fun reconcile(composer: Composer) = Unit
}

/**
 * Holder chain over sp2; the leaf CompositionContext is what Composer.currentLocalValues returns,
 * so one object fits all four names.
 */
open class LocalsMap internal constructor(real: CompositionLocalMap) : sp2(real)
open class LocalValueMap internal constructor(real: CompositionLocalMap) : LocalsMap(real)
open class LocalValues internal constructor(real: CompositionLocalMap) : LocalValueMap(real)
class CompositionContext internal constructor(real: CompositionLocalMap) : LocalValues(real)

// Measure policy names, one chain: the layout adapters return the leaf.
open class RowMeasurePolicy internal constructor(@JvmField val real: MeasurePolicy) : RealValue {
    override val realValue: Any? get() = real
}
/**
 * Holder chain for MeasurePolicy; NodeUpdater.set unwraps any of these through realValue before
 * setMeasurePolicy runs.
 */
open class BoxMeasure internal constructor(real: MeasurePolicy) : RowMeasurePolicy(real)
open class RowPolicy internal constructor(real: MeasurePolicy) : BoxMeasure(real)
open class ColumnPolicy internal constructor(real: MeasurePolicy) : RowPolicy(real)
open class StackMeasurePolicy internal constructor(real: MeasurePolicy) : ColumnPolicy(real)

object RowLayout {
    /**
     * The changed flags are not forwarded; ComposeInternals passes 0 to the runtime instead.
     */
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        composer.fwdStatic { ScrollState(ComposeInternals.rowMeasurePolicy(arrangement, alignment, composer.real)) }
}

// Text
class FontWeightValue private constructor(@JvmField val real: FontWeight) {
    /**
     * The constructor is private, so only these four weights exist; the adapters read a null
     * weight as the style's own or the default one.
     */
    companion object {
        @JvmField val NORMAL = FontWeightValue(FontWeight.Normal)
        @JvmField val medium = FontWeightValue(FontWeight.Medium)
        @JvmField val semiBold = FontWeightValue(FontWeight.SemiBold)
        @JvmField val bold = FontWeightValue(FontWeight.Bold)
    }
}

object TextSizes {
    /**
     * Example: sp(14) stores the bits of 14f zero-extended into a long, and textUnit turns that
     * back into 14.sp; sp(0) gives 0 because the bits of 0f are zero, so a zero size reads as
     * unspecified.
     */
    @JvmStatic
    fun sp(value: Int): Long = value.toFloat().toRawBits().toLong() and 0xffffffffL
}

// Text style names, one chain: the copy adapters return the leaf.
open class TextStyleSpec internal constructor(@JvmField val real: TextStyle) {
    /**
     * fontStyle, decoration and mask are accepted but not passed to TextStyle.copy, so the copy
     * keeps the style's own font style and decoration; letterSpacing and lineHeight go through
     * textUnit, so 0 gives Unspecified.
     */
    companion object {
        /** style.copy(color, fontSize, fontWeight); a 0 colour or size and a null weight keep the style's own. */
        @JvmStatic
        fun copy(
            style: TextStyleSpec, color: Long, fontSize: Long, weight: FontWeightValue?, fontStyle: Any?,
            letterSpacing: Long, lineHeight: Long, decoration: Any?, mask: Int,
        ) = TextLook(
            style.real.copy(
                color = color(color), fontSize = textUnit(fontSize), fontWeight = weight?.real ?: style.real.fontWeight,
                letterSpacing = textUnit(letterSpacing), lineHeight = textUnit(lineHeight),
            )
        )
    }
}

/**
 * This copy and TextLook.copyWith only forward to TextStyleSpec.copy, so all three return a
 * TextLook.
 */
open class TextStyling internal constructor(real: TextStyle) : TextStyleSpec(real) {
    companion object {
        @JvmStatic
        fun copy(
            style: TextStyleSpec, color: Long, fontSize: Long, weight: FontWeightValue?, fontStyle: Any?,
            letterSpacing: Long, lineHeight: Long, decoration: Any?, mask: Int,
        ) = TextStyleSpec.copy(style, color, fontSize, weight, fontStyle, letterSpacing, lineHeight, decoration, mask)
    }
}

class TextLook internal constructor(real: TextStyle) : unnamed.TextStyle(real) {
    companion object {
        @JvmStatic
        fun copyWith(
            style: TextStyleSpec, color: Long, fontSize: Long, weight: FontWeightValue?, fontStyle: Any?,
            letterSpacing: Long, lineHeight: Long, decoration: Any?, mask: Int,
        ) = TextStyleSpec.copy(style, color, fontSize, weight, fontStyle, letterSpacing, lineHeight, decoration, mask)
    }
}

/**
 * The theme's text styles that the files read: the Material 3 slots, and the descriptive names
 * the dashboard pieces use for them (title = titleMedium, subtitle and section = titleSmall,
 * body = bodyMedium, name = bodyLarge, caption = bodySmall).
 */
open class AppTypography internal constructor(t: Typography) {
    /**
     * Each field is captured once from the Typography passed in, so reading it later does not
     * follow a theme change; a new theme needs a new instance.
     */
    @JvmField val labelSmall = TextLook(t.labelSmall)
    @JvmField val titleMedium = TextLook(t.titleMedium)
    @JvmField val bodyMedium = TextLook(t.bodyMedium)
}

open class TypeScale internal constructor(t: Typography) : AppTypography(t) {
    /**
     * subtitleStyle and sectionStyle wrap the same titleSmall style.
     */
    @JvmField val titleStyle = TextLook(t.titleMedium)
    @JvmField val subtitleStyle = TextLook(t.titleSmall)
    @JvmField val sectionStyle = TextLook(t.titleSmall)
    @JvmField val bodyStyle = TextLook(t.bodyMedium)
    @JvmField val nameStyle = TextLook(t.bodyLarge)
    @JvmField val captionStyle = TextLook(t.bodySmall)
}



/** A key whose consume() reads something other than a plain composition local. */
interface ComposerKey {
    /**
     * Composer.consume checks for this interface before anything else, so such a key never reaches
     * ComposeKeys.local and its exception for non-locals.
     */
    fun read(composer: Composer): Any?
}

/** The theme typography key: consume() gives a TypeScale of the current theme. */
open class ResourceKey internal constructor() : ComposerKey {
    /** As SharedCodecHolder builds it: a key of [kind] from [source]. */
    constructor(source: KeySource, kind: Byte) : this() { this.source = source; this.kind = kind }
    /**
     * source and kind are only stored; read() does not use them.
     */
    @JvmField var source: KeySource? = null
    @JvmField var kind: Byte = 0
    /**
     * Reads MaterialTheme.typography as a composable through call, so the result follows the
     * nearest MaterialTheme in the composition.
     */
    override fun read(composer: Composer): Any? = composer.call { unnamed.Typography(MaterialTheme.typography) }
}

class LocalKey private constructor() : ResourceKey() {

    companion object {
        /**
         * The one shared instance: TypographyLocals and ResourceKeys hand out this same object,
         * whose source and kind stay null and 0.
         */
        internal val TYPOGRAPHY = LocalKey()
    }
}

object TypographyLocals {
    @JvmField val typography: LocalKey = LocalKey.TYPOGRAPHY
    @JvmField val current: LocalKey = LocalKey.TYPOGRAPHY
}

object ResourceKeys {
    @JvmField val typography: LocalKey = LocalKey.TYPOGRAPHY
}

object ComposeStrings {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = composer.call { stringResource(id) }
}

object TextComposables {
    /**
     * Takes the same parameters in the same order as Text below and only forwards them.
     */
    @JvmStatic
    fun text(
        text: String, modifier: t82?, color: Long, fontSize: Long, fontWeight: FontWeightValue?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyleSpec?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults)

    /**
     * material3 Text. Defaults come as zeros and nulls: a 0 colour or size is unspecified, 0 lines
     * are no limit, and a text with no line limit wraps.
     */
    @JvmStatic
    fun Text(
        text: String, modifier: t82?, color: Long, fontSize: Long, fontWeight: FontWeightValue?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyleSpec?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        // Example: maxLines 0 and minLines 0 become Int.MAX_VALUE and 1 with softWrap forced true,
        // while maxLines 2 keeps softWrap as passed; a null style falls back to
        // LocalTextStyle.current. changed, changed1 and defaults are not used.
        Text(
            text = text, modifier = mod(modifier), color = color(color), fontSize = textUnit(fontSize),
            fontWeight = fontWeight?.real, letterSpacing = textUnit(letterSpacing), lineHeight = textUnit(lineHeight),
            overflow = overflow(overflow),
            softWrap = softWrap || maxLines == 0, maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines,
            minLines = if (minLines == 0) 1 else minLines, style = style?.real ?: androidx.compose.material3.LocalTextStyle.current,
        )
    }
}

/**
 * Codes 2 to 5 pick their named overflow; 0, 1 and any other number give Clip.
 */
private fun overflow(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

object SpacerComposables {
    /**
     * The spacer's size comes only from the modifier; with a null modifier it gets the empty one
     * and takes no space.
     */
    @JvmStatic
    fun Spacer(composer: Composer, modifier: t82?) = composer.call { Spacer(mod(modifier)) }
}

// Colours
object Colors {
    @JvmField val black: Long = Color.Black.asLong()
}

/** The app palette of the dashboard and rules pieces. */
object AppColors {
    /**
     * Held as Color.value bits so color() rebuilds the exact Color; none of the literal entries is
     * 0, so none reads as unspecified.
     */
    @JvmField val primary: Long = Accent.asLong()
    @JvmField val onSurface: Long = TextPrimary.asLong()
    @JvmField val icon: Long = TextMuted.asLong()
    @JvmField val placeholder: Long = Color(0xFF9CA3AF).asLong()
    @JvmField val blocked: Long = Color(0xFFDC2626).asLong()
    @JvmField val allowed: Long = Color(0xFF16A34A).asLong()
    @JvmField val alert: Long = Color2.alert
    @JvmField val textPrimary: Long = Color2.textPrimary
    @JvmField val textSecondary: Long = Color2.textSecondary
    @JvmField val cardBackground: Long = Color(0xFFF9FAFB).asLong()
    @JvmField val neutral: Long = Color(0xFF4B5563).asLong()
    /**
     * Reads the same Accent value as primary.
     */
    @JvmField val accent: Long = Accent.asLong()
    @JvmField val accentSecondary: Long = Color(0xFF7C3AED).asLong()
    @JvmField val cardBorder: Long = Color(0xFFE5E7EB).asLong()
    @JvmField val gradientTop: Long = Color(0xFFEFF6FF).asLong()
    @JvmField val gradientMiddle: Long = Color(0xFFF5F3FF).asLong()
    @JvmField val gradientBottom: Long = Color(0xFFFFFFFF).asLong()
    @JvmField val pausedBackground: Long = Color(0xFFFFF7ED).asLong()
    @JvmField val pausedBorder: Long = Color(0xFFFDBA74).asLong()
}

// Icons and vectors
open class Painter internal constructor(@JvmField val real: ImageVector)
/**
 * VectorIcon is the leaf that IconComposables.Icon accepts as a Painter.
 */
open class VectorIcon internal constructor(real: ImageVector) : Painter(real)

open class SolidBrush(color: Long) {
    /**
     * A 0 colour becomes Color.Unspecified in the brush.
     */
    @JvmField val real = SolidColor(color(color))
}

object VectorDefaults {
    /** PathFillType.NonZero. */
    @JvmField val defaultFillType = 0
}

open class VectorPathBuilder(@Suppress("UNUSED_PARAMETER") mode: Byte) {
    /**
     * Every draw call forwards to this one PathBuilder; mode is not used.
     */
    protected val real = PathBuilder()

    /** The builder's own node list, filled as the path is drawn. */
    @JvmField val nodes: ArrayList<PathNode> = real.nodes as ArrayList<PathNode>

    /**
     * Each command appends to the builder's node list, so nodes holds every call made so far, in
     * call order.
     */
    fun moveTo(x: Float, y: Float) { real.moveTo(x, y) }
    fun lineTo(x: Float, y: Float) { real.lineTo(x, y) }
    fun lineToRelative(dx: Float, dy: Float) { real.lineToRelative(dx, dy) }
    fun horizontalLineToRelative(dx: Float) { real.horizontalLineToRelative(dx) }
    fun verticalLineToRelative(dy: Float) { real.verticalLineToRelative(dy) }
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { real.curveTo(x1, y1, x2, y2, x3, y3) }
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        real.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    }
    fun reflectiveCurveTo(x1: Float, y1: Float, x2: Float, y2: Float) { real.reflectiveCurveTo(x1, y1, x2, y2) }
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { real.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun horizontalLineTo(x: Float) { real.horizontalLineTo(x) }
    fun verticalLineTo(y: Float) { real.verticalLineTo(y) }
    fun close() { real.close() }
}

open class VectorIconBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, @Suppress("UNUSED_PARAMETER") mask: Int,
) {
    /**
     * Width and height become dp while the viewport stays in raw units; a 0 tint becomes
     * Color.Unspecified, and blendMode and mask are not used.
     */
    private val real = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, color(tint), autoMirror = autoMirror)

    /**
     * ImageVector.Builder allows build() once and refuses further use afterwards, so every addPath
     * must come before it.
     */
    fun build() = VectorIcon(real.build())

    companion object {
        @JvmStatic
        fun addPath(builder: VectorIconBuilder, nodes: ArrayList<*>, fill: SolidBrush) {
            @Suppress("UNCHECKED_CAST")
            builder.real.addPath(pathData = nodes as List<PathNode>, fill = fill.real)
        }
    }
}

/**
 * Passes every argument to VectorIconBuilder unchanged.
 */
class VectorBuilder(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int,
) : VectorIconBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask)

/**
 * Each cache starts null and holds one VectorIcon once a caller assigns it.
 */
object SearchIconCache { @JvmField var icon: VectorIcon? = null }
object ClearIconCache { @JvmField var icon: VectorIcon? = null }
object SyncIconCache { @JvmField var icon: VectorIcon? = null }
object MoreVertIconCache { @JvmField var icon: VectorIcon? = null }

/**
 * Each get() wraps the shared Material icon in a new VectorIcon on every call.
 */
object BlockedIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.Block) }
object AllowedIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.CheckCircle) }
object BackIcon { @JvmStatic fun get() = VectorIcon(Icons.AutoMirrored.Filled.ArrowBack) }
object LanguageIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.Language) }

object IconComposables {
    /** material3 Icon; a 0 tint keeps the content colour. */
    @JvmStatic
    fun Icon(icon: Painter, description: String?, modifier: t82?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            // The changed and defaults flags are dropped; call() runs the material3 Icon with
            // changed 0.
            Icon(icon.real, description, mod(modifier), if (tint == 0L) LocalContentColor.current else color(tint))
        }
}

/** Runs [body] for a static adapter that got a wrapper, then refreshes the wrapper's fields. */
internal inline fun <T> Composer.fwdStatic(body: () -> T): T {
    val result = body()
    // The real call can move the composer between inserting and updating or change its key hash,
    // and the wrapper's plain fields cannot follow that on their own, so they are refreshed before
    // the result returns.
    sync()
    return result
}
