package unnamed;

import kotlin.jvm.functions.Function0;

/** Kotlin's Function0 as a lazy value's initializer. */
public interface Producer extends Function0 {
}
