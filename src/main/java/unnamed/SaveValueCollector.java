package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SaveValueCollector extends to3 implements Function1<Object, Object> {
    public final dd owner;
    public final Object value;

    public SaveValueCollector(dd owner, Object value, r80 continuation) {
        super(1, continuation);
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final r80 create(r80 continuation) {
        return new SaveValueCollector(this.owner, this.value, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Builds a fresh copy, runs its body directly with unit, and always returns unit.
        SaveValueCollector collector = (SaveValueCollector) create((r80) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        dd owner = this.owner;
        owner.c();
        Object adjusted = owner.b(this.value);
        owner.c.b.setValue(adjusted);
        owner.e.setValue(adjusted);
        return Unit.INSTANCE;
    }
}
