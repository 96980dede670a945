package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Short name for kotlin.coroutines.jvm.internal.SuspendLambda, the base of a compiled suspend lambda. */
public abstract class to3 extends SuspendLambda implements r80 {
    public to3(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** The lambda's copy for a new completion, in the form its subclasses write. */
    public abstract r80 create(r80 completion);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) create((r80) completion);
    }
}
