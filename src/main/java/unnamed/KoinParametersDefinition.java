package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 under the name the Java files give it (Koin's ParametersDefinition is one). */
public interface KoinParametersDefinition extends Function0 {
}
