/*
 * Gives the dashboard's Java card bodies and the SOS card Compose building blocks under their own
 * names. Objects here either hold a wrapped real value (an arrangement, modifier, shape, colour,
 * border or padding) or forward to real foundation and material3 calls. Packed Long colours pass
 * through color(...) and Float sizes become dp on the way in. Wrapper classes keep the real value
 * in real, which the adapters unwrap when they call the library. Java hands slot content in as
 * ComposableContent, which the adapters render inside the real slot. Node emission goes through
 * NodeUpdater with setters shared from NodeSetters.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selbenex.agent.R
import com.selbenex.agent.data.remote.dto.ConfirmedContactDto
import com.selbenex.agent.enforcement.sos.SosState
import androidx.compose.ui.Modifier as RealModifier

/*
 * Names of the dashboard card bodies (DashboardSectionLambda) and the SOS card (SosCard), over
 * the real foundation and material3 API. Value conventions as in ComposeNames.kt.
 */

/** Kotlin's Function3: a composable body taking a scope, the composer and the changed flags. */
interface ComposeLambda3 : (Any?, Any?, Any?) -> Any?

object ThemeTokens {
    /**
     * top and start are the same instances as verticalTop and horizontalStart, so either name
     * compares equal by identity.
     */
    @JvmField val verticalTop = VerticalArrangement(Arrangement.Top)
    @JvmField val horizontalStart = HorizontalArrangement(Arrangement.Start)
    @JvmField val top = verticalTop
    @JvmField val start = horizontalStart
}

// Node emission under the dashboard names
object ComposeSetter {
    /**
     * Both fields refer to UiNodeFactories.constructor. nodeFactory only casts it to ApplierBlock,
     * and that cast fails when the object loads if the constructor is not one.
     */
    @JvmField val nodeConstructor = UiNodeFactories.constructor
    @JvmField val nodeFactory = UiNodeFactories.constructor as ApplierBlock
    @JvmField val setMeasurePolicy = NodeSetters.setMeasurePolicy
    @JvmField val setLocals = NodeSetters.setLocalValues
    @JvmField val setCompositeKey = NodeSetters.setCompositeKeyHash
    @JvmField val setModifier = NodeSetters.setModifier
    /** As SwitchInvoker case 26 reads it: the node's children, host and queued update. */
    @JvmField var host: Any? = null
    /**
     * ComposeSetter is a single object, so this pending state is shared by every caller.
     */
    @JvmField val pendingState = PendingState()
    @JvmField var children: Any? = null
    fun children(): Any? = children
    fun isQueued(): Boolean = pendingState.queued
    /**
     * Both requests only set queued to true; force and mask are not read. Nothing in this object
     * sets queued back to false, so isQueued stays true after the first request.
     */
    @JvmStatic fun requestHostUpdate(setter: ComposeSetter, force: Boolean, mask: Int) { setter.pendingState.queued = true }
    @JvmStatic fun requestUpdate(setter: ComposeSetter, force: Boolean, mask: Int) { setter.pendingState.queued = true }
}

/**
 * Companion points back at this object, so UiNode.Companion.factory and UiNode.factory are the
 * same value. lookaheadRoot and owner start null and change only if someone assigns them.
 */
object UiNode {
    /** ComposeUiNode.Companion, as the mascot reads it: this object. */
    @JvmField val Companion: UiNode = this
    @JvmField val factory = UiNodeFactories.constructor
    /** As the layout node the library copies read: its lookahead root and owner (none here). */
    @JvmField var lookaheadRoot: Any? = null
    @JvmField var owner: Any? = null
}

/**
 * setCompositeKeyHash and setKeyHash are the same setter under two names.
 */
object NodeUpdateKeys {
    @JvmField val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
    @JvmField val setMeasurePolicy = NodeSetters.setMeasurePolicy
    @JvmField val setLocalMap = NodeSetters.setLocalValues
    @JvmField val setKeyHash = NodeSetters.setCompositeKeyHash
    @JvmField val setModifier = NodeSetters.setModifier
}

/**
 * set forwards the composer, setter and value unchanged to NodeUpdater.set.
 */
object NodeUpdates {
    @JvmStatic
    fun set(composer: Composer, setter: NodeSetter, value: Any?) = NodeUpdater.set(composer, setter, value)
}

/** The node's composite key hash, set as Updater.set sets it. */
object CompositeKeys {
    @JvmStatic
    fun update(hash: Int, composer: Composer, setter: NodeSetter, same: Composer) = NodeUpdater.set(composer, setter, hash)
}

/**
 * StringBuilder.append writes a null String as the four letters null. For example, create("a",
 * null, "b", "", "") yields "anullb".
 */
object StringBuilderFactory {
    @JvmStatic
    fun create(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder = StringBuilder().append(a).append(b).append(c).append(d).append(e)

    /**
     * builder gives the same result as create.
     */
    @JvmStatic
    fun builder(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder = create(a, b, c, d, e)

    /**
     * This behaves like CompositeKeys.update: the hash is set through the setter on the first
     * composer.
     */
    @JvmStatic
    fun applyCompositeKey(hash: Int, composer: Composer, setter: NodeSetter, same: Composer) = NodeUpdater.set(composer, setter, hash)
}

// Modifiers
object SizeModifier {
    /**
     * fillMaxWidth and fillWidth are separate wrappers around equal real modifiers. All three are
     * built once, when the object loads.
     */
    @JvmField val fillMaxSize = FillModifier(RealModifier.fillMaxSize())
    @JvmField val fillMaxWidth = FillModifier(RealModifier.fillMaxWidth())
    @JvmField val fillWidth = FillModifier(RealModifier.fillMaxWidth())

    /**
     * size and height extend the given chain: size applies the same dp to width and height, while
     * height sets only the height.
     */
    @JvmStatic
    fun size(modifier: t82?, size: Float): Modifier = Modifier(mod(modifier).size(size.dp))

    @JvmStatic
    fun height(modifier: t82?, height: Float): Modifier = Modifier(mod(modifier).height(height.dp))

    /**
     * width starts a new chain from the empty Modifier and does not extend one.
     */
    @JvmStatic
    fun width(width: Float): Modifier = Modifier(RealModifier.width(width.dp))
}

object PaddingModifiers {
    @JvmStatic
    fun paddingAll(modifier: t82?, all: Float): Modifier = Modifier(mod(modifier).padding(all.dp))

    /**
     * Both axes are applied whatever mask holds; horizontal covers left and right, vertical covers
     * top and bottom.
     */
    @JvmStatic
    fun paddingSymmetric(modifier: t82?, horizontal: Float, vertical: Float, mask: Int): Modifier =
        Modifier(mod(modifier).padding(horizontal = horizontal.dp, vertical = vertical.dp))
}

/**
 * Both methods forward unchanged to PaddingModifiers.
 */
object Paddings {
    @JvmStatic
    fun padding(modifier: t82?, all: Float) = PaddingModifiers.paddingAll(modifier, all)

    @JvmStatic
    fun paddingAxes(modifier: t82?, horizontal: Float, vertical: Float, mask: Int) =
        PaddingModifiers.paddingSymmetric(modifier, horizontal, vertical, mask)
}

/** Modifier.weight(weight, fill) of a row. */
open class SpacerSize(weight: Float, fill: Boolean) : Modifier(ComposeInternals.rowWeight(RealModifier, weight, fill))
/**
 * WeightModifier is the same weighted row modifier under another name.
 */
class WeightModifier(weight: Float, fill: Boolean) : SpacerSize(weight, fill)

/**
 * fill is always true here, so the child fills the width its weight gives it.
 */
object RowWeights {
    @JvmStatic
    fun weight(weight: Float): Modifier = SpacerSize(weight, true)
}

// Shapes, colours, borders
open class CornerShape internal constructor(@JvmField val real: Shape)
/**
 * RoundedShape is the wrapper every shape in CornerShapes uses.
 */
class RoundedShape internal constructor(real: Shape) : CornerShape(real)

/**
 * circle is one shared instance. rounded builds a new shape on each call, with the same dp radius
 * on all four corners.
 */
object CornerShapes {
    @JvmField val circle = RoundedShape(CircleShape)

    @JvmStatic
    fun rounded(radius: Float) = RoundedShape(RoundedCornerShape(radius.dp))
}

object RoundedShapes {
    @JvmStatic
    fun of(radius: Float) = CornerShapes.rounded(radius)
}

/**
 * The real background is added to the end of the given chain, using the colour and the wrapped
 * shape's real value.
 */
object BackgroundModifiers {
    @JvmStatic
    fun background(modifier: t82?, color: Long, shape: CornerShape): Modifier = Modifier(mod(modifier).background(color(color), shape.real))
}

/**
 * copyAlpha swaps only the alpha and keeps the colour channels. For example, copyAlpha(0.5f,
 * Color2.white) gives half-transparent white.
 */
object ColorUtils {
    @JvmField val black: Long = Color.Black.asLong()

    @JvmStatic
    fun copyAlpha(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).asLong()
}

/**
 * The int is read as ARGB with alpha in its top byte, and the result is Compose's packed Long form
 * of that colour.
 */
object ArgbColors {
    @JvmStatic
    fun fromArgb(argb: Int): Long = Color(argb).asLong()
}

/** The dashboard palette; an instance is a boxed colour (its Color value), as the mascot's glow list holds them. */
class Color2(@JvmField val value: Long) { companion object {
    /**
     * Each entry is a packed colour Long computed once, when the companion loads. WHITE and white
     * hold the same value, and black matches ColorUtils.black.
     */
    @JvmField val TRANSPARENT: Long = Color.Transparent.asLong()
    @JvmField val WHITE: Long = Color.White.asLong()
    @JvmField val accent: Long = Accent.asLong()
    @JvmField val accentContainer: Long = BadgeBackground.asLong()
    @JvmField val alert: Long = Color(0xFFDC2626).asLong()
    @JvmField val alertContainer: Long = Color(0xFFFDECEC).asLong()
    @JvmField val positive: Long = Color(0xFF16A34A).asLong()
    @JvmField val positiveContainer: Long = Color(0xFFDCFCE7).asLong()
    @JvmField val divider: Long = Color(0xFFE5E7EB).asLong()
    @JvmField val surfaceMuted: Long = Color(0xFFF3F4F6).asLong()
    @JvmField val textPrimary: Long = TextPrimary.asLong()
    @JvmField val textSecondary: Long = TextSecondary.asLong()
    @JvmField val white: Long = Color.White.asLong()
    @JvmField val black: Long = Color.Black.asLong()

    /**
     * withAlpha takes the same argument order as ColorUtils.copyAlpha, alpha first.
     */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = ColorUtils.copyAlpha(alpha, color)
    /** The layout-bounds outline colour (ModifierCoordinator); DEFAULT is read and unused. */
    @JvmField val HIGHLIGHT: Long = Color.Blue.asLong()
    @JvmField val DEFAULT: Int = 0
}
}

class Border internal constructor(@JvmField val real: BorderStroke)

/**
 * The width is taken in dp, and the colour is unpacked into a real BorderStroke.
 */
object Borders {
    @JvmStatic
    fun of(width: Float, color: Long) = Border(BorderStroke(width.dp, color(color)))
}

// Layout policies
open class HorizontalAlignment(private val real: Alignment.Horizontal) : Alignment.Horizontal by real
/**
 * HorizontalAlign adds nothing to HorizontalAlignment: every call is delegated to the real
 * horizontal alignment.
 */
class HorizontalAlign(real: Alignment.Horizontal) : HorizontalAlignment(real)
/**
 * Every Alignment method is delegated to real, so this wrapper can go anywhere a real box
 * alignment is expected.
 */
class BoxAlignment(private val real: Alignment) : Alignment by real

object AlignmentValues {
    /**
     * start is the instance that the blocked screen's Alignment.start shares.
     */
    @JvmField val start = HorizontalAlign(Alignment.Start)
    @JvmField val top: VerticalAlignment = h51.m
    @JvmField val centerVertically: VerticalAlignment = h51.n
}

/**
 * This gives the same result as RowLayouts.measurePolicy; both forward all four arguments to
 * RowLayout.measurePolicy.
 */
object BoxLayoutKt {
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        RowLayout.measurePolicy(arrangement, alignment, composer, changed)
}

object RowLayouts {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        RowLayout.measurePolicy(arrangement, alignment, composer, changed)
}

/**
 * The real column policy is built with composer.real, inside composer.fwdStatic, and wrapped in
 * ScrollState, the same class the box policy returns.
 */
object ColumnMeasure {
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        composer.fwdStatic { ScrollState(ComposeInternals.columnMeasurePolicy(arrangement, alignment, composer.real)) }
}

object ColumnLayouts {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        ColumnMeasure.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/**
 * A new ScrollState wrapper is built on every call; nothing here remembers it between
 * compositions.
 */
object StackLayouts {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        ScrollState(ComposeInternals.boxMeasurePolicy(alignment, propagateMinConstraints))
}

// Strings and text
object StringResources {
    /**
     * stringResource and get are the same lookup through ComposeStrings.
     */
    @JvmStatic
    fun stringResource(composer: Composer, id: Int) = ComposeStrings.stringResource(composer, id)

    @JvmStatic
    fun get(composer: Composer, id: Int) = ComposeStrings.stringResource(composer, id)
}

/** stringResource inside its own replace group, as the conditional branches read it. */
object GroupedStrings {
    /**
     * The start and end calls must pair up around the lookup, so the lookup stays in its own group
     * whichever branch runs. If stringResource throws, endReplaceGroup is never reached. Neither
     * same nor unused takes part.
     */
    @JvmStatic
    fun stringInGroup(composer: Composer, key: Int, id: Int, same: Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = ComposeStrings.stringResource(composer, id)
        composer.endReplaceGroup()
        return text
    }
}

object TextUnits {
    @JvmStatic
    fun sp(value: Int) = TextSizes.sp(value)
}

/**
 * This forwards the same seventeen arguments, in order, as the blocked screen's TextKt.text.
 */
object TextLabel {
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

/**
 * The modifier is converted and emitted as a real Spacer through composer.call.
 */
object Spacers {
    @JvmStatic
    fun spacer(composer: Composer, modifier: t82?) = composer.call { Spacer(mod(modifier)) }
}

object Dividers {
    /** HorizontalDivider; a 0 thickness or colour keeps the default. */
    @JvmStatic
    fun horizontalDivider(modifier: t82?, thickness: Float, color: Long, composer: Composer, changed: Int) = composer.call {
        // For example, thickness 2f with colour 0L gives a 2.dp divider in the default divider
        // colour.
        HorizontalDivider(
            mod(modifier), if (thickness == 0f) DividerDefaults.Thickness else thickness.dp,
            if (color == 0L) DividerDefaults.color else color(color),
        )
    }
}

// Icons
object IconView {
    /**
     * The icon, description, modifier, tint and flags go to IconComposables.Icon unchanged.
     */
    @JvmStatic
    fun icon(icon: VectorIcon, description: String?, modifier: t82?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        IconComposables.Icon(icon, description, modifier, tint, composer, changed, defaults)
}

/**
 * familyIcon stays null until some caller stores one.
 */
object FamilyIcons { @JvmField var familyIcon: VectorIcon? = null }
/**
 * Each get() builds a new VectorIcon around the material icon.
 */
object AppUsageIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.BarChart) }
object ViewAllIcon { @JvmStatic fun get() = VectorIcon(Icons.AutoMirrored.Filled.KeyboardArrowRight) }
object PausedIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.Pause) }
object QuietHoursIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.Bedtime) }
object RestrictedAppsIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.Block) }
object AlwaysAvailableIcon { @JvmStatic fun get() = VectorIcon(Icons.Filled.Verified) }

// Slot content: the Java files hand composable content to the adapters as these
/** A piece of composable content that an adapter places into a real slot. */
interface ComposableContent {
    @Composable
    fun Content()
}

/**
 * ComposableBlock draws exactly what the wrapped content draws.
 */
class ComposableBlock internal constructor(private val block: ComposableContent) : ComposableContent {
    @Composable
    override fun Content() = block.Content()
}

/**
 * Only block is kept; key and composer do not affect the wrapper that is returned.
 */
object ComposableLambdas {
    @JvmStatic
    fun lambda(key: Int, block: ComposableContent, composer: Composer) = ComposableBlock(block)
}

object Surfaces {
    /** material3 Surface; a 0 content colour follows the surface colour. */
    @JvmStatic
    fun surface(
        modifier: t82?, shape: CornerShape?, color: Long, contentColor: Long, elevation: Float, border: Border?,
        content: ComposableContent, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        // The surface colour is resolved first so that contentColorFor can pick the matching
        // content colour. For example, colour 0 and content colour 0 give the theme surface with
        // its paired content colour. A null shape becomes a rectangle, and elevation becomes tonal
        // elevation in dp.
        val surfaceColor = if (color == 0L) MaterialTheme.colorScheme.surface else color(color)
        Surface(
            modifier = mod(modifier), shape = shape?.real ?: androidx.compose.ui.graphics.RectangleShape, color = surfaceColor,
            contentColor = if (contentColor == 0L) contentColorFor(surfaceColor) else color(contentColor),
            tonalElevation = elevation.dp, border = border?.real,
        ) { content.Content() }
    }
}

class PaddingSpec internal constructor(@JvmField val real: PaddingValues)
class ButtonPalette internal constructor(@JvmField val real: ButtonColors)

object ButtonStyles {
    /**
     * contentPadding wraps the material3 default padding, built once when the object loads.
     */
    @JvmField val contentPadding = PaddingSpec(ButtonDefaults.ContentPadding)

    /** buttonColors(container, content); a 0 content colour keeps the default. */
    @JvmStatic
    fun buttonColors(container: Long, content: Long, composer: Composer, changed: Int) = composer.call {
        // With content 0 only the container colour is given, and material3 chooses the content
        // colour.
        ButtonPalette(
            if (content == 0L) ButtonDefaults.buttonColors(containerColor = color(container))
            else ButtonDefaults.buttonColors(containerColor = color(container), contentColor = color(content))
        )
    }
}

/**
 * material3 buttons. the callers pass false for the default of enabled (these callers always leave it),
 * so the buttons are enabled; null shape, colours and padding keep the defaults.
 */
object Buttons {
    /**
     * onClick's return value is thrown away, because the button's callback returns Unit. elevation
     * is not forwarded to the button.
     */
    @JvmStatic
    fun filledButton(
        onClick: () -> Any?, modifier: t82?, enabled: Boolean, shape: CornerShape?, colors: ButtonPalette?, elevation: Any?,
        border: Border?, contentPadding: PaddingSpec?, content: ComposableContent, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        Button(
            onClick = { onClick() }, modifier = mod(modifier), shape = shape?.real ?: ButtonDefaults.shape,
            colors = colors?.real ?: ButtonDefaults.buttonColors(), border = border?.real,
            contentPadding = contentPadding?.real ?: ButtonDefaults.ContentPadding,
        ) { content.Content() }
    }

    /**
     * Border and padding are not among the outlined button's parameters here, so the material3
     * outlined defaults apply to both.
     */
    @JvmStatic
    fun outlinedButton(
        onClick: () -> Any?, modifier: t82?, enabled: Boolean, shape: CornerShape?, colors: ButtonPalette?, elevation: Any?,
        border: Border?, content: ComposableContent, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        OutlinedButton(
            onClick = { onClick() }, modifier = mod(modifier), shape = shape?.real ?: ButtonDefaults.outlinedShape,
            colors = colors?.real ?: ButtonDefaults.outlinedButtonColors(),
        ) { content.Content() }
    }

    /**
     * The text button takes onClick, the modifier, and the shape and colours with their defaults;
     * elevation is not used.
     */
    @JvmStatic
    fun textButton(
        onClick: () -> Any?, modifier: t82?, enabled: Boolean, shape: CornerShape?, colors: ButtonPalette?, elevation: Any?,
        content: ComposableContent, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        TextButton(
            onClick = { onClick() }, modifier = mod(modifier), shape = shape?.real ?: ButtonDefaults.textShape,
            colors = colors?.real ?: ButtonDefaults.textButtonColors(),
        ) { content.Content() }
    }
}

// The SOS card's and the guardian card's own slot contents
/** A button label. */
class LabelContent(private val text: String?, @Suppress("UNUSED_PARAMETER") mode: Byte) : ComposableContent {
    /**
     * A null text is shown as an empty label.
     */
    @Composable
    override fun Content() = Text(text.orEmpty())
}

/** The call button of a confirmed contact's row. */
class ItemContent(private val contact: ConfirmedContactDto, @Suppress("UNUSED_PARAMETER") mode: Byte) : ComposableContent {
    /**
     * Every row shows the same call label; the contact's own fields do not appear in the text.
     */
    @Composable
    override fun Content() = Text(stringResource(R.string.action_call))
}

/** Hands the contact of a row to the card's contact callback. */
class ItemAction(
    private val onClick: (Any?) -> Any?,
    private val contact: ConfirmedContactDto,
    @Suppress("UNUSED_PARAMETER") mode: Byte,
) : () -> Any? {
    /**
     * The row's contact is passed as the single argument, and whatever onClick returns is
     * returned.
     */
    override fun invoke(): Any? = onClick.invoke(contact)
}

/** The SOS card's leading section: the emergency call, and sharing the location while active. */
class SectionContent(
    private val onCall: () -> Any?,
    private val onShareLocation: (() -> Any?)?,
    private val sosState: SosState,
    @Suppress("UNUSED_PARAMETER") mode: Byte,
) : ComposableContent {
    @Composable
    override fun Content() {
        // The section pads 12.dp all round and leaves 4.dp between its buttons. The call button is
        // always shown.
        Column(modifier = RealModifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onClick = { onCall.invoke() }) { Text(stringResource(R.string.sos_section_call)) }
            // The share-location button appears only while SOS is active and a share callback was
            // given; otherwise the section has the call button alone.
            if (sosState.active && onShareLocation != null) {
                TextButton(onClick = { onShareLocation.invoke() }) { Text(stringResource(R.string.sos_action_share_location)) }
            }
        }
    }
}

/** The labels of the active SOS card's two actions. */
object ActionLabels {
    /**
     * Both labels are single shared instances, created when the object loads.
     */
    @JvmField val primaryLabel: ComposableContent = object : ComposableContent {
        @Composable
        override fun Content() = Text(stringResource(R.string.sos_action_cancel))
    }
    @JvmField val secondaryLabel: ComposableContent = object : ComposableContent {
        @Composable
        override fun Content() = Text(stringResource(R.string.sos_action_dismiss))
    }
}

/** The badge of the primary guardian. */
object GuardianCardContent {
    /**
     * The badge text takes labelSmall and the current content colour, so it follows whatever
     * surface it sits on.
     */
    @JvmField val primaryBadge: ComposableContent = object : ComposableContent {
        @Composable
        override fun Content() = Text(
            stringResource(R.string.rules_guardian_primary),
            modifier = RealModifier.padding(horizontal = 6.dp, vertical = 2.dp),
            style = MaterialTheme.typography.labelSmall, color = LocalContentColor.current,
        )
    }
}

/** Arrangement.spacedBy(space); the second argument is the start-alignment lambda that spacedBy uses. */
class SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") alignment: Checks) :
    HorizontalArrangement(Arrangement.spacedBy(space.dp))

/** The dashboard's merged one-argument lambdas; mode 24 labels a package by its last name part. */
class DispatchLambda(@Suppress("UNUSED_PARAMETER") mode: Byte) : (Any?) -> Any? {
    /**
     * value must be a String or the cast throws. Without a dot the whole string comes back:
     * "a.b.clock" gives "clock", "clock" stays "clock", and a trailing dot gives "".
     */
    override fun invoke(value: Any?): Any? = (value as String).substringAfterLast('.')
}
