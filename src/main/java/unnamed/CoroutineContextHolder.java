package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher, as DispatcherExecutor holds it. */
public abstract class CoroutineContextHolder extends CoroutineDispatcher {
}
