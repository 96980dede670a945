package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selbenex.agent.R
import androidx.compose.ui.unit.dp
import com.selbenex.agent.domain.model.AppUsage
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingCommand
import livekit.org.webrtc.MediaStreamTrack
import livekit.org.webrtc.RtpReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import androidx.compose.foundation.interaction.Interaction

/* Names used by StateEventCollector, TrackRemovalJob, the three owner tasks, AppUsageRowContent and
 * ContentCallbackWrapper. The Compose and WebRTC ones stand for library internals in their plainest form. */

// StateEventCollector kinds 4 and 7: the interaction events (foundation's Focus, Hover and Drag interactions)
interface SourceStartEvent
interface SourceStopEvent { val start: Any? }
interface ScreenEvent
interface ScreenEventEnd { val start: Any? }
interface PulseStartEvent
interface PulseStopEvent { val start: Any? }
interface PulseCancelEvent { val start: Any? }

typealias MutableValue<T> = androidx.compose.runtime.MutableState<T>

/** The ripple node: presses go to addPress once it has a size, other events to its state layer. */
open class IndicationNode {
    @JvmField var hasValidSize = false
    @JvmField val pendingEvents = ArrayList<Any?>()
    @JvmField var stateLayer: StateLayer? = null
    @JvmField var bounded = false
    @JvmField var callback: () -> Unit = {}
    open fun addPress(press: Any?) {}
    open fun invalidateDraw() {}
}

/** The ripple's state layer: the alpha it animates and the events still outstanding. */
class StateLayer {
    var bounded = false
    var callback: () -> Unit = {}
    lateinit var alpha: Animatable<Float, AnimationVector1D>
    var events: Any? = null
    var current: Interaction? = null
}

fun animatedFloatOf(value: Float) = Animatable(value)

fun redraw(node: IndicationNode) = node.invalidateDraw()

typealias TimedSpec = TweenSpec<Float>

val defaultFadeSpec = TimedSpec(15, 0, LinearEasing)

val Easings.linear: Easing get() = LinearEasing

// StateEventCollector kind 9: a packed size and the animated value it is applied to
class SizeValue(@JvmField val packed: Long)

interface SuspendingDensity {
    fun currentValue(): Any?
    suspend fun animateTo(packed: Long)
    fun applyValue(size: SizeValue)
}

typealias StartMarker = SharingCommand

// TrackRemovalJob
object Delays {
    /** kotlinx.coroutines' delay called with an explicit continuation. */
    @JvmStatic
    fun delayMillis(millis: Long, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return suspend { delay(millis) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

interface TrackListener

interface RemoteTrackOwner {
    fun handleTrack(track: MediaStreamTrack, trackSid: String, listener: TrackListener, receiver: RtpReceiver, attempt: Int)
}

// BackgroundSyncTask, RefreshTask, ReloadAction
interface SyncSource { suspend fun sync() }
interface RefreshSource { suspend fun refresh() }
interface SyncHub {
    val primarySource: SyncSource
    val secondarySource: RefreshSource
}
interface SyncOwner { val hub: SyncHub }
interface RefreshOwner {
    val refresher: RefreshSource
    suspend fun reload()
}
interface FeatureOwner { suspend fun perform() }

// AppUsageRowContent and ContentCallbackWrapper
interface ComposeLambda2 : (Any?, Any?) -> Any?
interface ComposeLambda4 : (Any?, Any?, Any?, Any?) -> Any?
interface ListItemScope

/** One app's line in the usage list: its name and minutes, marked when blocked or always allowed. */
object AppUsageRows {
    @JvmStatic
    fun appUsageRow(
        usage: AppUsage, index: Int, blocked: Boolean, alwaysAllowed: Boolean, modifier: UiModifier?,
        composer: Composer, changed: Int,
    ) = composer.call {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text("${index + 1}. ${usage.displayName}", Modifier.weight(1f))
            Text(stringResource(R.string.blocked_dialog_minutes, usage.usedMinutes))
            if (blocked || alwaysAllowed) {
                Text(
                    stringResource(if (blocked) R.string.usage_badge_blocked else R.string.usage_badge_allowed),
                    Modifier.padding(start = 8.dp),
                    color = if (blocked) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}

interface AlignmentSpec
interface ArrangementSpec
interface ColorSpec
interface ContentBlock
interface ShapeSpec
interface ContentState

/** The layout ContentCallbackWrapper re-runs; its real target is unknown (no body, no caller). */
object ContentLayouts {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun layout(
        modifier: UiModifier?, state: ContentState?, content: ContentBlock?, arrangement: ArrangementSpec?,
        alignment: AlignmentSpec?, shape: ShapeSpec?, enabled: Boolean, colors: ColorSpec?, onClick: ((Any?) -> Any?)?,
        composer: ComposerApi, changed: Int,
    ) = Unit
}
