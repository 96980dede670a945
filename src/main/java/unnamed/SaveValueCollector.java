/*
 * Suspend lambda that pushes one value into an owner. It calls owner.c(), runs the value through
 * owner.b, and writes the result to both owner.c.b and owner.e, so both hold the same adjusted
 * value. create copies owner and value onto a new continuation, and invoke runs that copy at once
 * and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SaveValueCollector extends SuspendLambda implements Function1<Object, Object> {
    public final dd owner;
    public final Object value;

    public SaveValueCollector(dd owner, Object value, Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new SaveValueCollector(this.owner, this.value, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        SaveValueCollector collector = (SaveValueCollector) create((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        // Rethrows when the resume carries a failure, so the owner is only touched on success.
        ResultKt.throwOnFailure(state);
        dd owner = this.owner;
        owner.c();
        Object adjusted = owner.b(this.value);
        owner.c.b.setValue(adjusted);
        owner.e.setValue(adjusted);
        return Unit.INSTANCE;
    }
}
