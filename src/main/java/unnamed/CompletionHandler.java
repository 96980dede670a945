package unnamed;

/** kotlinx.coroutines' completion handler, as a job's invokeOnCompletion takes it. */
public interface CompletionHandler {
}
