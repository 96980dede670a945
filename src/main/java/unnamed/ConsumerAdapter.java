/*
 * Turns a zero-argument value source into a one-argument callback whose treatment of the receiver
 * depends on kind. Kind 0 sets the supplied number as the receiver's progress. Kinds 1 and 2 store
 * it as a ScopeValue with weight 1 under the primary scope key. Any other kind returns the
 * supplied value cast to Value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements Function1 {

    public final byte kind;
    public final Function0 source;

    public ConsumerAdapter(Function0 source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object receiver) {
        Object result = null;
        Unit unit = Unit.INSTANCE;
        final Function0 source = this.source;

        switch (kind) {
            case 0: {
                ((ProgressSink) receiver).setProgress(((Number) source.invoke()).floatValue());
                return unit;
            }

            case 1:
            case 2: {
                ModuleBuilder moduleBuilder = (ModuleBuilder) receiver;

                Object invokeResult = source.invoke();
                // A NaN from the source is swapped for null and becomes 0.0f below, so NaN stores
                // 0.0 while 3.5f stores 3.5. The cast on the next line means the source must
                // supply a Float here.
                Object boxed = (!Float.isNaN(((Number) invokeResult).floatValue())) ? invokeResult : result;
                Float f = (Float) boxed;

                float floatValue = (f != null) ? f.floatValue() : 0.0f;
                Weight weight = new Weight(1.0f);
                ScopeValue value = new ScopeValue(floatValue, weight);

                KProperty[] keyArrays = ScopeKeys.KEYS;
                ScopeKey key = ScopeKeyNames.PRIMARY;

                KProperty keyArray = ScopeKeys.KEYS[1];

                moduleBuilder.put(key, value);
                return unit;
            }
        }
        Density density = (Density) receiver;
        return (Value) source.invoke();
    }
}
