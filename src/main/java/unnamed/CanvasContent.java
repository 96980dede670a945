package unnamed;

import kotlin.jvm.functions.Function1;

/** Kotlin's Function1 under the name the Java files give it. */
public interface CanvasContent extends Function1 {
    /** material3 Surface (outlined it here). */
    static Object surface(t82 modifier, CornerShape shape, long color, long contentColor, float elevation, Border border,
            ComposableContent content, Composer composer, int changed, int defaults) {
        Surfaces.surface(modifier, shape, color, contentColor, elevation, border, content, composer, changed, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
