package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Kotlin's EmptyCoroutineContext under the name the Java files give it. */
object EmptyContext : CoroutineContext by EmptyCoroutineContext
