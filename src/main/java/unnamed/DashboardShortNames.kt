@file:OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class, InternalComposeApi::class)

package unnamed

import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.composed
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier as RealModifier
import androidx.compose.ui.text.TextStyle as RealTextStyle

/*
 * Compose, ui, foundation, material3, activity and lifecycle names under their short names, as
 * DashboardScreenKt, DashboardContentLambda and ScheduleScreenLambda call them. Value conventions
 * as in ComposeNames.kt: colours are Color.value longs, sizes dp floats, a 0 colour or size and a
 * null value keep the default.
 */

// Composable lambdas

/*
 * A Java body under a real lambda: the real composer (and scope) it is called with are wrapped.
 * One arity a class, since the runtime checks a lambda's arity before it calls it. The JVM
 * interfaces (kotlin.jvm.functions) are named here so that `is` and `as` test the interface alone,
 * not Kotlin's arity of a lambda that is both a Function2 and a Function3.
 */
private class JavaBlock2(private val block: kotlin.jvm.functions.Function2<Any?, Any?, Any?>) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? = block(composerOf(composer), changed)
}

private class JavaBlock3(private val block: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>) :
    kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = block(scopeOf(scope), composerOf(composer), changed)
}

@Suppress("UNCHECKED_CAST")
private fun javaBlock(block: Any): Any =
    if (block is kotlin.jvm.functions.Function3<*, *, *, *>) JavaBlock3(block as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>)
    else JavaBlock2(block as kotlin.jvm.functions.Function2<Any?, Any?, Any?>)

/** The scope a real slot hands over, under the name the Java bodies cast it to. */
private fun scopeOf(scope: Any?): Any? = when (scope) {
    is androidx.compose.foundation.layout.ColumnScope -> p10(scope)
    is androidx.compose.foundation.layout.RowScope -> j63(scope)
    is PaddingValues -> em2(scope)
    else -> scope
}

private fun realComposer(composer: Any?): RealComposer = if (composer is Composer) composer.real else composer as RealComposer

/** A composable lambda (ComposableLambdaImpl) over a Java body. */
class n30 private constructor(@JvmField val real: ComposableLambda) : kotlin.jvm.functions.Function2<Any?, Any?, Any?>, kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    constructor(key: Int, tracked: Boolean, block: Any) : this(composableLambdaInstance(key, tracked, javaBlock(block)))

    override fun invoke(composer: Any?, changed: Any?): Any? =
        real.invoke(realComposer(composer), changed as Int).also { (composer as? Composer)?.sync() }

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        real.invoke(scope, realComposer(composer), changed as Int).also { (composer as? Composer)?.sync() }

    companion object {
        internal fun remembered(real: ComposableLambda) = n30(real)
    }
}

/** The real lambda for a slot: an n30's own, or a Java body wrapped. */
private fun realLambda(content: Any): Any = if (content is n30) content.real else javaBlock(content)

/** An unchecked cast: a cast to a function type would check the arity, and these objects have several. */
@Suppress("UNCHECKED_CAST")
private fun <T> lambdaAs(value: Any): T = value as T

private fun slot(content: Any?): (@Composable () -> Unit)? = content?.let { lambdaAs(realLambda(it)) }

private fun <S> scoped(content: Any): @Composable S.() -> Unit =
    lambdaAs(realLambda(content).let { if (it is kotlin.jvm.functions.Function3<*, *, *, *>) it else ScopeIgnored(lambdaAs(it)) })

/** A slot with no scope (a label) where a button or card hands one over. */
private class ScopeIgnored(private val block: kotlin.jvm.functions.Function2<Any?, Any?, Any?>) :
    kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = block(composer, changed)
}

object wj5 {
    /** rememberComposableLambda(key, true, block). */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): n30 =
        composer.call { n30.remembered(rememberComposableLambda(key, true, javaBlock(block))) }
}

/** The column scope (p10), and the row scope (j63) whose a(weight) is Modifier.weight. */
class p10 internal constructor(@JvmField val real: androidx.compose.foundation.layout.ColumnScope)

class j63 internal constructor(@JvmField val real: androidx.compose.foundation.layout.RowScope) {
    companion object {
        @JvmStatic
        fun a(weight: Float): Modifier = SpacerSize(weight, true)
    }
}

/** A row child's weight (LayoutWeightElement). */
class mk1(weight: Float, fill: Boolean) : SpacerSize(weight, fill)

// Runtime

/** The type of the composer's empty-slot marker, and Composer.Companion's a = that marker. */
object w40 {
    @JvmField val a: qt5 = EmptyValueType.INSTANCE
}

object yj5 {
    /** currentCompositeKeyHashCode. */
    @JvmStatic
    fun b(composer: Composer): Long = composer.compoundKeyHash
}

/** Updater.set (c); b has no runtime step. */
object f15 {
    @JvmStatic
    fun c(composer: Composer, setter: NodeSetter, value: Any?) = NodeUpdater.set(composer, setter, value)

    @JvmStatic
    fun b(composer: Composer) = Unit
}

/** Outlines: s sets the composite key hash as Updater.set does; c is "prefix" + n. */
object hu {
    @JvmStatic
    fun s(hash: Int, composer: Composer, setter: NodeSetter, same: Composer) = NodeUpdater.set(composer, setter, hash)

    @JvmStatic
    fun c(n: Int, prefix: String): String = prefix + n
}

/** Outlined string joins. */
object ch2 {
    @JvmStatic
    fun m(a: String?, b: String?, c: String?): String = a + b + c
}

object nb4 {
    @JvmStatic
    fun e(a: String?, b: String?): String = a + b
}

/** Merged class: p throws IllegalStateException; mode 5 is the start alignment spacedBy takes. */
class c(@Suppress("UNUSED_PARAMETER") mode: Byte) {
    companion object {
        @JvmStatic
        fun p(message: String): Nothing = throw IllegalStateException(message)
    }
}

/** A state cell (MutableState/State): getValue and setValue. */
interface sb2 : ym2

/** A read-only state seen as a state cell. */
private class ReadState(private val real: State<Any?>) : sb2 {
    override var value: Any?
        get() = real.value
        set(value) {
            (real as MutableState<Any?>).value = value
        }

    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
}

object jk4 {
    /** collectAsState of a StateFlow; the same cell while the flow stays. */
    @JvmStatic
    fun c(flow: StateFlow<*>, composer: Composer): sb2 = composer.call {
        val state = flow.collectAsState()
        remember(state) { ReadState(state) }
    }
}

object r7 {
    /** rememberSaveable of the state cell that [init] makes; the saved form is the cell's value. */
    @JvmStatic
    fun f(inputs: Array<Any?>, init: () -> Any?, composer: Composer): Any = composer.call {
        rememberSaveable(*inputs, saver = CellSaver) { init.invoke() as MutableState<Any?> }
    }

    private val CellSaver = Saver<MutableState<Any?>, Any>(save = { it.value }, restore = { lk4.b(it) })
}

/** EffectsKt: c = LaunchedEffect, a = DisposableEffect, f = rememberCoroutineScope. */
object yk4 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(composer: Composer, block: (Any?, Any?) -> Any?, key: Any?) =
        composer.call { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }

    /** The effect gets the DisposableEffectScope and gives its result (onDispose). */
    @JvmStatic
    fun a(key: Any?, effect: (Any?) -> Any?, composer: Composer) = composer.call {
        DisposableEffect(key) {
            when (val result = effect.invoke(this)) {
                is DisposableEffectResult -> result
                else -> onDispose { (result as? Function0<*>)?.invoke() }
            }
        }
    }

    @JvmStatic
    fun f(composer: Composer): CoroutineScope = composer.call { rememberCoroutineScope() }
}

// Composition locals

/** A composition local whose consume() gives the Java holder of its value. */
class ThemeLocal internal constructor(real: CompositionLocal<*>, private val reader: (RealComposer) -> Any?) : dn0(real), ComposerKey {
    override fun read(composer: Composer): Any? = composer.fwdStatic { reader(composer.real) }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> currentOf(local: CompositionLocal<T>, composer: RealComposer): T = composer.consume(local)

/** LocalTypography. */
object zz3 {
    @JvmField val a = ThemeLocal(ComposeInternals.localTypography()) { xz3(currentOf(ComposeInternals.localTypography(), it)) }
}

/** LocalColorScheme. */
object f10 {
    @JvmField val a = ThemeLocal(ComposeInternals.localColorScheme()) { d10(currentOf(ComposeInternals.localColorScheme(), it)) }
}

/** The typography slots the files read: h titleMedium, i titleSmall, j bodyLarge, k bodyMedium, l bodySmall. */
class xz3 internal constructor(t: androidx.compose.material3.Typography) {
    @JvmField val h = hu3(t.titleMedium)
    @JvmField val i = hu3(t.titleSmall)
    @JvmField val j = hu3(t.bodyLarge)
    @JvmField val k = hu3(t.bodyMedium)
    @JvmField val l = hu3(t.bodySmall)
}

/** The colour-scheme slots the files read: a primary, q onSurface, s onSurfaceVariant, w error. */
class d10 internal constructor(c: androidx.compose.material3.ColorScheme) {
    @JvmField val a: Long = c.primary.asLong()
    @JvmField val q: Long = c.onSurface.asLong()
    @JvmField val s: Long = c.onSurfaceVariant.asLong()
    @JvmField val w: Long = c.error.asLong()
}

object bm4 {
    @JvmStatic
    fun b(composer: Composer, id: Int): String = ComposeStrings.stringResource(composer, id)
}

// Lifecycle, activity

/** A ViewModelStoreOwner, with the owner's default creation extras. */
class q64 internal constructor(private val owner: ViewModelStoreOwner) : ViewModelStoreOwner by owner, HasDefaultViewModelProviderFactory {
    override val defaultViewModelProviderFactory
        get() = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
    override val defaultViewModelCreationExtras
        get() = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: androidx.lifecycle.viewmodel.CreationExtras.Empty
}

object v12 {
    /** LocalViewModelStoreOwner.current. */
    @JvmStatic
    fun a(composer: Composer): q64? = composer.call { LocalViewModelStoreOwner.current }?.let { q64(it) }
}

object l75 {
    @JvmStatic
    fun a(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** The permission request contract (RequestMultiplePermissions). */
class v3(@Suppress("UNUSED_PARAMETER") mode: Byte) : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    private val real = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: android.content.Context, input: Array<String>) = real.createIntent(context, input)
    override fun parseResult(resultCode: Int, intent: android.content.Intent?) = real.parseResult(resultCode, intent)
    override fun getSynchronousResult(context: android.content.Context, input: Array<String>) = real.getSynchronousResult(context, input)
}

/** A launcher from rememberLauncherForActivityResult. */
class h42 internal constructor(@JvmField val real: ManagedActivityResultLauncher<Any?, Any?>) {
    fun launch(input: Any?) = real.launch(input)
}

object da5 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(contract: ActivityResultContract<*, *>, onResult: (Any?) -> Any?, composer: Composer, changed: Int): h42 = composer.call {
        val launcher = rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>) { onResult.invoke(it) }
        remember(launcher) { h42(launcher) }
    }
}

object vd5 {
    /** BackHandler. */
    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.call { BackHandler(enabled) { onBack.invoke() } }
}

object qs5 {
    /** LifecycleResumeEffect keyed on [key]; the effect gets the scope and gives its onPauseOrDispose result. */
    @JvmStatic
    fun a(key: Any?, effect: (Any?) -> Any?, composer: Composer, changed: Int) = composer.call {
        LifecycleResumeEffect(key) {
            effect.invoke(this) as? LifecyclePauseOrDisposeEffectResult ?: onPauseOrDispose { }
        }
    }
}

/** A BringIntoViewRequester. */
class cs {
    @JvmField val real = BringIntoViewRequester()

    suspend fun bringIntoView() = real.bringIntoView()
}

object eh4 {
    @JvmStatic
    fun a(modifier: t82?, requester: cs): Modifier = Modifier(mod(modifier).bringIntoViewRequester(requester.real))
}

// Modifiers

/** Modifier.Companion. */
class q82 private constructor() : t82(RealModifier) {
    companion object {
        @JvmField val a = q82()
    }
}

/** A fill modifier (FillElement). */
class ju0 internal constructor(real: RealModifier) : t82(real)

/** SizeKt: a/b fill the width/size; c fillMaxSize, d fillMaxWidth, e height, h size, l width. */
object hh3 {
    @JvmField val a = ju0(RealModifier.fillMaxWidth())
    @JvmField val b = ju0(RealModifier.fillMaxSize())

    @JvmStatic fun c(modifier: t82?): Modifier = Modifier(mod(modifier).fillMaxSize())
    @JvmStatic fun d(modifier: t82?): Modifier = Modifier(mod(modifier).fillMaxWidth())
    @JvmStatic fun e(modifier: t82?, height: Float): Modifier = Modifier(mod(modifier).height(height.dp))
    @JvmStatic fun h(modifier: t82?, size: Float): Modifier = Modifier(mod(modifier).size(size.dp))
    @JvmStatic fun l(width: Float): Modifier = Modifier(RealModifier.width(width.dp))
}

/** PaddingKt: h all sides, i and j horizontal/vertical, k start/top/end/bottom. */
object tz4 {
    @JvmStatic fun h(modifier: t82?, all: Float): Modifier = Modifier(mod(modifier).padding(all.dp))

    @JvmStatic fun i(modifier: t82?, horizontal: Float, vertical: Float): Modifier =
        Modifier(mod(modifier).padding(horizontal = horizontal.dp, vertical = vertical.dp))

    @JvmStatic fun j(modifier: t82?, horizontal: Float, vertical: Float, mask: Int): Modifier = i(modifier, horizontal, vertical)

    @JvmStatic fun k(modifier: t82?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        Modifier(mod(modifier).padding(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp))
}

/** ScrollKt: b rememberScrollState, c verticalScroll. */
object m25 {
    @JvmStatic
    fun b(composer: Composer): androidx.compose.foundation.ScrollState = composer.call { rememberScrollState() }

    @JvmStatic
    fun c(modifier: t82?, state: androidx.compose.foundation.ScrollState): Modifier = Modifier(mod(modifier).verticalScroll(state))
}

/** BackgroundKt: a background(brush), b background(colour, shape). */
object sg4 {
    @JvmStatic
    fun a(modifier: t82?, brush: Brush, shape: CornerShape?, mask: Int): Modifier =
        Modifier(mod(modifier).background(brush, shape?.real ?: RectangleShape))

    @JvmStatic
    fun b(modifier: t82?, color: Long, shape: CornerShape): Modifier = Modifier(mod(modifier).background(color(color), shape.real))
}

/** oh4 is the merge of Scaffold (a) and clickable (d). */
object oh4 {
    @JvmStatic
    fun a(
        modifier: t82?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        containerColor: Long, contentColor: Long, insets: Any?, content: Any, composer: Composer, changed: Int,
    ) = composer.call {
        val container = if (containerColor == 0L) MaterialTheme.colorScheme.background else color(containerColor)
        Scaffold(
            modifier = mod(modifier), topBar = slot(topBar) ?: {}, bottomBar = slot(bottomBar) ?: {},
            snackbarHost = slot(snackbarHost) ?: {}, floatingActionButton = slot(floatingActionButton) ?: {},
            containerColor = container, contentColor = if (contentColor == 0L) contentColorFor(container) else color(contentColor),
            content = scoped<PaddingValues>(content),
        )
    }

    @JvmStatic
    fun d(mask: Int, onClick: () -> Any?, modifier: t82?, label: String?, enabled: Boolean): Modifier =
        Modifier(mod(modifier).clickable { onClick.invoke() })
}

// Layout

class i63 internal constructor(real: androidx.compose.ui.layout.MeasurePolicy) : RowMeasurePolicy(real)
class o10 internal constructor(real: androidx.compose.ui.layout.MeasurePolicy) : RowMeasurePolicy(real)

/** RowKt.rowMeasurePolicy. */
object h63 {
    @JvmStatic
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        composer.fwdStatic { i63(ComposeInternals.rowMeasurePolicy(arrangement, alignment, composer.real)) }
}

/** ColumnKt.columnMeasurePolicy. */
object m10 {
    @JvmStatic
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        composer.fwdStatic { o10(ComposeInternals.columnMeasurePolicy(arrangement, alignment, composer.real)) }
}

/** Arrangement.spacedBy(space); the second argument is the start-alignment lambda. */
class zj(space: Float, @Suppress("UNUSED_PARAMETER") alignment: c) : HorizontalArrangement(Arrangement.spacedBy(space.dp))

/** ComposeUiNode.Companion (u), LayoutNode's constructor type (ha1) and the node setters (nx5, type r30). */
object q40 {
    @JvmField val u: Any = ComposeInternals.uiNodeCompanion()
}

class ha1 internal constructor(real: () -> Any?) : NodeFactory(real)

class r30 internal constructor(real: Any?.(Any?) -> Unit) : NodeSetter(real)

object nx5 {
    @JvmField val f = r30(NodeSetters.setModifier.real)
    @JvmField val g = r30(NodeSetters.setLocalValues.real)
    @JvmField val h = r30(NodeSetters.setMeasurePolicy.real)
    @JvmField val j = r30(NodeSetters.setCompositeKeyHash.real)
    /** The marker the magnifier copy hands its node with its position. */
    @JvmField val s = Any()
}

/** ComposedModifierKt: c materialize, a composed (the factory is a Java body taking the modifier, composer and flags). */
object gk5 {
    @JvmStatic
    fun c(composer: Composer, modifier: t82?): Modifier = ModifierMaterializer.materialize(composer, modifier)

    @JvmStatic
    fun a(modifier: t82?, factory: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>): Modifier =
        Modifier(mod(modifier).composed { mod(factory.invoke(Modifier(this), ComposerAdapter.of(currentComposer), 0) as t82?) })
}

object vk4 {
    @JvmStatic
    fun a(composer: Composer, modifier: t82?) = Spacers.spacer(composer, modifier)
}

// Colours, shapes, borders

/** A boxed Color; the statics are the Color helpers: a boxes, b black, c white or copy(alpha). */
class y00(@JvmField val value: Long) {
    companion object {
        @JvmField val b: Long = Color.Black.asLong()
        @JvmField val c: Long = Color.White.asLong()

        @JvmStatic fun a(color: Long) = y00(color)

        @JvmStatic fun c(alpha: Float, color: Long): Long = ColorUtils.copyAlpha(alpha, color)
    }
}

object vh5 {
    /** Color(argb). */
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).asLong()
}

object v22 {
    /** Brush.verticalGradient of boxed colours. */
    @JvmStatic
    fun k(colors: List<*>): Brush = Brush.verticalGradient(colors.map { color((it as y00).value) })
}

/** RoundedCornerShape (a(radius)); the field a is CircleShape. */
class x53 internal constructor(real: androidx.compose.ui.graphics.Shape) : CornerShape(real)

object y53 {
    @JvmField val a = x53(CircleShape)

    @JvmStatic
    fun a(radius: Float) = x53(RoundedCornerShape(radius.dp))
}

class hr internal constructor(@JvmField val real: androidx.compose.foundation.BorderStroke)

object me5 {
    @JvmStatic
    fun a(width: Float, color: Long) = hr(androidx.compose.foundation.BorderStroke(width.dp, color(color)))
}

// Text

/** A font weight; f medium, g semi-bold, h bold. */
class qz0 private constructor(@JvmField val real: androidx.compose.ui.text.font.FontWeight) {
    companion object {
        @JvmField val f = qz0(FontWeights.f)
        @JvmField val g = qz0(FontWeights.g)
        @JvmField val h = qz0(FontWeights.h)
    }
}

/** TextAlign by its value (3 = Center). */
class sq3(@JvmField val value: Int)

object dy4 {
    @JvmStatic
    fun d(value: Int): Long = TextSizes.sp(value)
}

/** A text style; a is copy, whose mask bits 0-2 mark colour, size and weight as left at the style's own. */
class hu3 internal constructor(real: RealTextStyle) : TextStyleSpec(real) {
    companion object {
        @JvmStatic
        fun a(
            style: hu3, color: Long, fontSize: Long, weight: qz0?, fontStyle: Any?, letterSpacing: Long, lineHeight: Long,
            decoration: Any?, mask: Int,
        ): hu3 {
            val s = style.real
            return hu3(
                s.copy(
                    color = if (mask and 1 != 0) s.color else color(color),
                    fontSize = if (mask and 2 != 0) s.fontSize else textUnit(fontSize),
                    fontWeight = if (mask and 4 != 0) s.fontWeight else weight?.real,
                )
            )
        }
    }
}

private fun overflowOf(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}

private fun alignOf(align: sq3?) = when (align?.value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    6 -> TextAlign.End
    null -> TextAlign.Unspecified
    else -> TextAlign.Start
}

object pt3 {
    /** material3 Text; zeros and nulls keep the defaults, 0 lines are no limit. */
    @JvmStatic
    fun b(
        text: String, modifier: t82?, color: Long, fontSize: Long, fontWeight: qz0?, letterSpacing: Long,
        textAlign: sq3?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: hu3?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = composer.call {
        Text(
            text = text, modifier = mod(modifier), color = color(color), fontSize = textUnit(fontSize),
            fontWeight = fontWeight?.real, letterSpacing = textUnit(letterSpacing), textAlign = alignOf(textAlign),
            lineHeight = textUnit(lineHeight), overflow = overflowOf(overflow), softWrap = softWrap || maxLines == 0,
            maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines, minLines = if (minLines == 0) 1 else minLines,
            style = style?.real ?: androidx.compose.material3.LocalTextStyle.current,
        )
    }
}

// Icons

class s91 internal constructor(real: androidx.compose.ui.graphics.vector.ImageVector) : VectorIcon(real)

/** ImageVector.Builder: a adds a path, b builds. */
class r91(
    name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
    tint: Long, blendMode: Int, autoMirror: Boolean, mask: Int,
) : VectorIconBuilder(name, width, height, viewportWidth, viewportHeight, tint, blendMode, autoMirror, mask) {
    fun b() = s91(build().real)

    companion object {
        @JvmStatic
        fun a(builder: r91, nodes: ArrayList<*>, fill: mj3) =
            addPath(builder, ArrayList(nodes.map { if (it is PathStep) it.real else it as PathNode }), fill)
    }
}

class mj3(color: Long) : SolidBrush(color)

object x34 {
    @JvmField val a = VectorDefaults.defaultFillType
}

/** PathBuilder: s moveTo, q lineTo, m curveTo, n curveToRelative, p/w relative horizontal/vertical lines, u reflective curve, k close; b the nodes. */
class ph2(mode: Byte) : VectorPathBuilder(mode) {
    @JvmField val b = nodes

    fun s(x: Float, y: Float) = moveTo(x, y)
    fun q(x: Float, y: Float) = lineTo(x, y)
    fun m(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
    fun n(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun p(dx: Float) = horizontalLineToRelative(dx)
    fun w(dy: Float) = verticalLineToRelative(dy)
    fun u(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun k() = close()
}

/** A path node as the icon code lists it. */
open class PathStep internal constructor(@JvmField val real: PathNode)

class eo2(x: Float, y: Float) : PathStep(PathNode.MoveTo(x, y))
class do2(x: Float, y: Float) : PathStep(PathNode.LineTo(x, y))
class qo2(dy: Float) : PathStep(PathNode.RelativeVerticalTo(dy))
class ro2(y: Float) : PathStep(PathNode.VerticalTo(y))
class lo2(dx: Float, dy: Float) : PathStep(PathNode.RelativeLineTo(dx, dy))
class mo2(dx: Float, dy: Float) : PathStep(PathNode.RelativeMoveTo(dx, dy))
class jo2(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) :
    PathStep(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
class io2(rx: Float, ry: Float, rotation: Float, large: Boolean, sweep: Boolean, dx: Float, dy: Float) :
    PathStep(PathNode.RelativeArcTo(rx, ry, rotation, large, sweep, dx, dy))

class ao2 private constructor() : PathStep(PathNode.Close) {
    companion object {
        @JvmField val c = ao2()
    }
}

/** Material icon caches (hv5 PhoneAndroid, mf5 CameraAlt) and getters (rp5 the longest-run stat's, ku5 the schedule badge's). */
object hv5 { @JvmField var a: s91? = null }
object mf5 { @JvmField var a: s91? = null }
object rp5 { @JvmStatic fun a() = s91(Icons.Filled.Timer) }
object ku5 { @JvmStatic fun a() = s91(Icons.Filled.Schedule) }

object j91 {
    /** material3 Icon. */
    @JvmStatic
    fun a(icon: s91, description: String?, modifier: t82?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        IconComposables.Icon(icon, description, modifier, tint, composer, changed, defaults)
}

// Material3 containers and buttons

class zw internal constructor(@JvmField val real: CardColors)
class jt internal constructor(@JvmField val real: ButtonColors)
class em2 internal constructor(@JvmField val real: PaddingValues)

/** CardDefaults: a cardColors(container), b cardElevation(default elevation; the mask leaves the rest). */
object tf5 {
    @JvmStatic
    fun a(container: Long, composer: Composer, changed: Int) = composer.call { zw(CardDefaults.cardColors(containerColor = color(container))) }

    @JvmStatic
    fun b(mask: Int, elevation: Float): Float = elevation
}

object vf5 {
    /** material3 Card. */
    @JvmStatic
    fun a(
        modifier: t82?, shape: CornerShape?, colors: zw?, elevation: Float?, border: hr?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        Card(
            modifier = mod(modifier), shape = shape?.real ?: CardDefaults.shape, colors = colors?.real ?: CardDefaults.cardColors(),
            elevation = if (elevation == null) CardDefaults.cardElevation() else CardDefaults.cardElevation(elevation.dp),
            border = border?.real, content = scoped<androidx.compose.foundation.layout.ColumnScope>(content),
        )
    }
}

/** ButtonDefaults: a (field) the content padding, a(container, content) buttonColors. */
object kt {
    @JvmField val a = em2(ButtonDefaults.ContentPadding)

    @JvmStatic
    fun a(container: Long, content: Long, composer: Composer, changed: Int) = composer.call {
        jt(
            if (content == 0L) ButtonDefaults.buttonColors(containerColor = color(container))
            else ButtonDefaults.buttonColors(containerColor = color(container), contentColor = color(content))
        )
    }
}

/** Bit 2 of the default mask leaves enabled at its default (true). */
private fun enabledOf(enabled: Boolean, defaults: Int) = enabled || defaults and 4 != 0

/** ButtonKt: a Button, b OutlinedButton, c TextButton. */
object df5 {
    @JvmStatic
    fun a(
        onClick: () -> Any?, modifier: t82?, enabled: Boolean, shape: CornerShape?, colors: jt?, elevation: Any?, border: hr?,
        contentPadding: em2?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        Button(
            onClick = { onClick.invoke() }, modifier = mod(modifier), enabled = enabledOf(enabled, defaults),
            shape = shape?.real ?: ButtonDefaults.shape, colors = colors?.real ?: ButtonDefaults.buttonColors(),
            border = border?.real, contentPadding = contentPadding?.real ?: ButtonDefaults.ContentPadding,
            content = scoped<androidx.compose.foundation.layout.RowScope>(content),
        )
    }

    @JvmStatic
    fun b(
        onClick: () -> Any?, modifier: t82?, enabled: Boolean, shape: CornerShape?, colors: jt?, elevation: Any?, border: hr?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        OutlinedButton(
            onClick = { onClick.invoke() }, modifier = mod(modifier), enabled = enabledOf(enabled, defaults),
            shape = shape?.real ?: ButtonDefaults.outlinedShape, colors = colors?.real ?: ButtonDefaults.outlinedButtonColors(),
            border = border?.real ?: ButtonDefaults.outlinedButtonBorder(enabledOf(enabled, defaults)),
            content = scoped<androidx.compose.foundation.layout.RowScope>(content),
        )
    }

    @JvmStatic
    fun c(
        onClick: () -> Any?, modifier: t82?, enabled: Boolean, shape: CornerShape?, colors: jt?, elevation: Any?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        TextButton(
            onClick = { onClick.invoke() }, modifier = mod(modifier), enabled = enabledOf(enabled, defaults),
            shape = shape?.real ?: ButtonDefaults.textShape, colors = colors?.real ?: ButtonDefaults.textButtonColors(),
            content = scoped<androidx.compose.foundation.layout.RowScope>(content),
        )
    }
}

object sm4 {
    /** material3 IconButton. */
    @JvmStatic
    fun a(onClick: () -> Any?, modifier: t82?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.call { IconButton(onClick = { onClick.invoke() }, modifier = mod(modifier), enabled = enabledOf(enabled, defaults), content = slot(content)!!) }
}

object jo3 {
    /** material3 Surface; a 0 content colour follows the surface colour. */
    @JvmStatic
    fun a(
        modifier: t82?, shape: CornerShape?, color: Long, contentColor: Long, tonalElevation: Float, border: hr?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = composer.call {
        val surface = if (color == 0L) MaterialTheme.colorScheme.surface else color(color)
        Surface(
            modifier = mod(modifier), shape = shape?.real ?: RectangleShape, color = surface,
            contentColor = if (contentColor == 0L) contentColorFor(surface) else color(contentColor),
            tonalElevation = tonalElevation.dp, border = border?.real, content = slot(content)!!,
        )
    }
}

object ma5 {
    /** material3 AlertDialog; zero colours keep the defaults. */
    @JvmStatic
    fun a(
        onDismiss: () -> Any?, confirmButton: Any, modifier: t82?, dismissButton: Any?, icon: Any?, title: Any?, text: Any?, shape: CornerShape?,
        containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?,
        composer: Composer, changed: Int, changed1: Int,
    ) = composer.call {
        val colors = MaterialTheme.colorScheme
        AlertDialog(
            onDismissRequest = { onDismiss.invoke() }, confirmButton = slot(confirmButton)!!, modifier = mod(modifier),
            dismissButton = slot(dismissButton), icon = slot(icon), title = slot(title), text = slot(text),
            shape = shape?.real ?: androidx.compose.material3.AlertDialogDefaults.shape,
            containerColor = if (containerColor == 0L) androidx.compose.material3.AlertDialogDefaults.containerColor else color(containerColor),
            iconContentColor = if (iconColor == 0L) colors.secondary else color(iconColor),
            titleContentColor = if (titleColor == 0L) colors.onSurface else color(titleColor),
            textContentColor = if (textColor == 0L) colors.onSurfaceVariant else color(textColor),
        )
    }
}

object r9 {
    /** material3 DropdownMenu. */
    @JvmStatic
    fun a(
        expanded: Boolean, onDismiss: () -> Any?, modifier: t82?, offset: Long, scrollState: Any?, properties: Any?, shape: CornerShape?,
        containerColor: Long, tonalElevation: Float, content: Any, composer: Composer, changed: Int,
    ) = composer.call {
        DropdownMenu(
            expanded = expanded, onDismissRequest = { onDismiss.invoke() }, modifier = mod(modifier), offset = DpOffset(0.dp, 0.dp),
            content = scoped<androidx.compose.foundation.layout.ColumnScope>(content),
        )
    }
}

/** SnackbarHostState. */
class ei3 {
    @JvmField val real = SnackbarHostState()

    suspend fun showSnackbar(message: String) = real.showSnackbar(message)
}

// Kotlin stdlib pieces under the names DashboardSectionLambda calls

object StringUtils {
    /** The first [n] characters. */
    @JvmStatic
    fun take(n: Int, text: String): String = text.take(n)
}

object CollectionUtils {
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}

object ListJoining {
    /** joinToString(separator, prefix, postfix, transform); null prefix and postfix are empty. */
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: String, prefix: String?, postfix: String?, transform: ((Any?) -> Any?)?, mask: Int): String =
        items.joinToString(separator, prefix.orEmpty(), postfix.orEmpty()) { (transform?.invoke(it) ?: it).toString() }
}
