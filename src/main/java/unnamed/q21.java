package unnamed;

import kotlin.jvm.functions.Function3;

/** R8's name for kotlin.jvm.functions.Function3. */
public interface q21 extends Function3<Object, Object, Object, Object> {
}
