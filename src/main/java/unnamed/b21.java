package unnamed;

import kotlin.jvm.functions.Function1;

/** R8's name for kotlin.jvm.functions.Function1. */
public interface b21 extends Function1<Object, Object> {
}
