package unnamed;

/** Marks the synthetic default-argument constructors; always passed as null. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
