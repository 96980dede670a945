package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Short name for kotlin.coroutines.jvm.internal.ContinuationImpl, the state of a suspending call. */
public abstract class t80 extends ContinuationImpl {
    public t80(Continuation<Object> completion) {
        super(completion);
    }
}
