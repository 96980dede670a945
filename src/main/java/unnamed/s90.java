package unnamed;

import kotlin.coroutines.CoroutineContext;

/** R8's name for kotlin.coroutines.CoroutineContext. */
public interface s90 extends CoroutineContext {
}
