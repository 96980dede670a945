package unnamed;

/** R8's name for a store (survey: unresolved), as SessionPair holds it. */
public interface zb2 {
}
