package unnamed;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 as the Java files implement it. */
public interface BinaryFunction extends Function2 {
}
