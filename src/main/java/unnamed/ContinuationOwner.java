package unnamed;

/** The suspending function a ResumableContinuation belongs to: a resume runs it again with the continuation. */
public interface ContinuationOwner {
    Object execute(ResumableContinuation continuation);
}
