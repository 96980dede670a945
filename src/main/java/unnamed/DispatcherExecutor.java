/*
 * Adapts a coroutine context holder to java.util.concurrent.Executor so that Executor-based code
 * can run work through it.
 */
package unnamed;

import java.util.concurrent.Executor;
import kotlin.coroutines.EmptyCoroutineContext;

public final class DispatcherExecutor implements Executor {
    public final CoroutineContextHolder context;

    public DispatcherExecutor(CoroutineContextHolder context) {
        this.context = context;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        CoroutineContextHolder coroutineContextHolder = this.context;
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // Dispatch is checked under an empty coroutine context. When dispatch is not needed, the
        // runnable runs on the calling thread before execute returns.
        if (DispatchSupport.isDispatchNeeded(coroutineContextHolder, emptyContext)) {
            DispatchSupport.dispatch(coroutineContextHolder, emptyContext, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        // Delegates to the holder, so the executor prints exactly as its holder does.
        return this.context.toString();
    }
}
