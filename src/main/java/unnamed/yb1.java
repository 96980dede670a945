package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** R8's name for kotlinx.coroutines' CompletionHandler, a (Throwable?) -> Unit. */
public interface yb1 extends Function1<Throwable, Unit> {
}
