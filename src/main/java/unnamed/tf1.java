package unnamed;

/** R8's name for a scheduler (survey: unresolved), as SessionPair holds it. */
public interface tf1 {
}
