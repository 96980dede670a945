package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name the Java files give it. */
public interface CanvasContent extends Function1 {
}
