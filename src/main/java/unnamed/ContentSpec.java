package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Exposes a delegate and runs an action with a continuation.
 */
public interface ContentSpec {
    rv0 getDelegate();

    Object execute(Function2 action, t80 continuation);
}
