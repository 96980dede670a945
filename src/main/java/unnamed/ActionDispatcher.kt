package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/** The dispatcher of a coroutine context: [dispatch] runs a step there and then gives way to other work. */
class ActionDispatcher private constructor(private val context: CoroutineContext) {

    suspend fun dispatch(step: Runnable) = withContext(context) {
        step.run()
        yield()
    }

    companion object {
        @JvmStatic
        fun get(context: CoroutineContext): ActionDispatcher = ActionDispatcher(context)
    }
}

/** The step [CreateAnswerSuspend.answerLoop] hands its dispatcher each turn (mode 11, the only one used: nothing to do but give way). */
class AnswerStep(@JvmField val mode: Int) : Runnable {
    override fun run() = Unit
}
