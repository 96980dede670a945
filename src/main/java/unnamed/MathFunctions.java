package unnamed;

/** The owner that the ::min function reference names (Kotlin's kotlin.math functions). */
public final class MathFunctions {
    private MathFunctions() {
    }
}
