/*
 * Declares a source that exposes a Flow and runs a two-argument action with a continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface ContentSpec {
    Flow<Object> getDelegate();

    Object execute(Function2 action, ContinuationImpl continuation);
}
