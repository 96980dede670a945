package unnamed;

/** R8's name for a library interface (survey: unresolved) that ScopedLayoutHost combines; no member is called. */
public interface sv0 {
}
