package unnamed;

import kotlin.ResultKt;

/** R8's name for kotlin.ResultKt: `b` is throwOnFailure. */
public final class oe1 {
    private oe1() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
