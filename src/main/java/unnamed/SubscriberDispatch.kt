/*
 * Helpers that suspend on subscriber state: one waits until the latest snapshot has no enabled
 * item, and the other runs a block in a RunBlockScope built from the caller's coroutine context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.coroutineContext

object SubscriberDispatch {
    /** Suspends until no item of the latest snapshot is enabled any more. */
    suspend fun dispatchToEnabled(
        source: SubscriberSource,
        target: SubscriberTarget,
    ) {
        var items = source.owner.latest.items
        while (items.any { (it as SubscriberItem).enabled }) {
            items = source.await(target).items
        }
    }

    suspend fun runBlock(fs: SubscriberFlow, p: suspend CoroutineScope.() -> Unit) {
        val ctx = coroutineContext
        val uz = RunBlockScope(ctx, p, 0)
        (fs as SubscriberFlowNode).runScope(uz)
    }
}
