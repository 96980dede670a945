package unnamed;

/**
 * Exposes a delegate and runs an action with a continuation.
 */
public interface ContentSpec {
    rv0 getDelegate();

    Object execute(p21 action, t80 continuation);
}
