package unnamed;

import kotlin.jvm.functions.Function2;

/** R8's name for kotlin.jvm.functions.Function2. */
public interface p21 extends Function2<Object, Object, Object> {
}
