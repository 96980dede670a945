package unnamed;

/** kotlinx.coroutines' DisposableHandle: what invokeOnCompletion returns. */
public interface DisposableHandle {
}
