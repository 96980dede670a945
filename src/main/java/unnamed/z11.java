package unnamed;

import kotlin.jvm.functions.Function0;

/** R8's name for kotlin.jvm.functions.Function0. */
public interface z11 extends Function0<Object> {
}
