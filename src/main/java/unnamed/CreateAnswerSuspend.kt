/*
 * Wraps a PeerConnection's callback-based createAnswer in a suspending call that returns whatever
 * the observer delivers, and provides a loop that keeps dispatching answer steps while a scope is
 * active.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import livekit.org.webrtc.MediaConstraints
import livekit.org.webrtc.PeerConnection

class CreateAnswerSuspend {

    suspend fun createAnswer(receiver: PeerConnection): Any? {
        val constraints = MediaConstraints()
        val observer = SdpResultObserver(1)
        receiver.createAnswer(observer, constraints)
        return observer.awaitResult()
    }

    /**
     * Repeats the step for as long as the scope stays active.
     */
    suspend fun answerLoop(scope: CoroutineScope) {
        while (scope.isActive) {
            // The dispatcher is looked up from the calling coroutine's context on every pass,
            // while the loop condition checks the passed scope.
            ActionDispatcher.get(coroutineContext).dispatch(AnswerStep(11))
        }
    }
}
