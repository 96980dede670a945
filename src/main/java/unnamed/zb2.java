package unnamed;

/** Short name for a store, as SessionPair holds it. */
public interface zb2 {
}
