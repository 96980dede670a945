/*
 * Declares a coroutine job contract: starting, cancelling with a cause, reading that cause, and
 * joining by suspension or as a select clause. It also covers registering completion handlers that
 * return disposable handles, and it extends a two-argument function type.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public interface CoroutineJob extends Function2 {

    DisposableHandle invokeOnCompletion(Function1 handler);

    Object join(ContinuationImpl continuation);

    DisposableHandle invokeOnCompletionWith(boolean invokeImmediately, boolean ignoreCancellation, Function1 handler);

    boolean isActive();

    void cancel(CancellationException cause);

    boolean isCancelled();

    SelectClause onJoinClause(SelectBuilder select);

    CancellationException getCancellationException();

    boolean start();
}
