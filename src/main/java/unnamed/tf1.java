package unnamed;

/** Short name for a scheduler, as SessionPair holds it. */
public interface tf1 {
}
