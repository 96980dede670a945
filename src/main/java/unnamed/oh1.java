package unnamed;

import kotlin.reflect.KProperty;

/** R8's name for kotlin.reflect.KProperty. */
@SuppressWarnings("rawtypes")
public interface oh1 extends KProperty {
}
