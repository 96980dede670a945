package unnamed;

/** The state of a suspending call (Kotlin's ContinuationImpl), as a job's join takes it. */
public interface ContinuationImpl {
}
