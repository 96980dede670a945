package unnamed;

import kotlin.coroutines.Continuation;

/** R8's name for kotlin.coroutines.Continuation. */
public interface r80 extends Continuation<Object> {
}
