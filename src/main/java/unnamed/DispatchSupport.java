/*
 * Static wrappers pass each call unchanged to the given CoroutineContextHolder, so Java callers
 * can ask isDispatchNeeded and then hand a Runnable to dispatch.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A dispatcher's isDispatchNeeded and dispatch as statics. */
public final class DispatchSupport {
    private DispatchSupport() {
    }

    public static boolean isDispatchNeeded(CoroutineContextHolder dispatcher, CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    /**
     * Nothing here checks isDispatchNeeded first; the caller chooses whether to ask.
     */
    public static void dispatch(CoroutineContextHolder dispatcher, CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }
}
