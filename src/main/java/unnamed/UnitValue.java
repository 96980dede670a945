package unnamed;

/** Kotlin's Unit under the name the recovered files give it: INSTANCE is the one value. */
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
