package unnamed;

/** Kotlin's KMappedMarker: marks a read-only Kotlin collection type seen from Java. */
public interface ReadOnlyMarker {
}
