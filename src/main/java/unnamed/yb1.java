package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Short name for kotlinx.coroutines' CompletionHandler, a (Throwable?) -> Unit. */
public interface yb1 extends Function1<Throwable, Unit> {
}
