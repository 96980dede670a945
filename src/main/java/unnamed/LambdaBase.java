package unnamed;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda under the name the Java lambdas give it; raw, so that it joins the raw function interfaces they implement. */
@SuppressWarnings("rawtypes")
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
