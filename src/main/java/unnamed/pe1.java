package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** R8's name for kotlin.jvm.internal.Intrinsics: `a` is areEqual. */
public final class pe1 {
    private pe1() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
