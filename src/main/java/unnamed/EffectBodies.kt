package unnamed

import kotlin.coroutines.Continuation

/** Runs [body] as the suspending invoke a LaunchedEffect makes of a Function2: (scope, continuation). */
@Suppress("UNCHECKED_CAST")
internal fun runEffect(continuation: Any?, body: suspend () -> Unit): Any? =
    (body as (Continuation<Unit>) -> Any?).invoke(continuation as Continuation<Unit>)
