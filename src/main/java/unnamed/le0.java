package unnamed;

/** R8's name for kotlin.jvm.internal.DefaultConstructorMarker; always passed as null. */
public final class le0 {
    private le0() {
    }
}
