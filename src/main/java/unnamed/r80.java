package unnamed;

import kotlin.coroutines.Continuation;

/** Short name for kotlin.coroutines.Continuation. */
public interface r80 extends Continuation<Object> {
}
