package unnamed;

/** Short name for a library interface that ScopedLayoutHost combines; no member is called. */
public interface sv0 {
}
