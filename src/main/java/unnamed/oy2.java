package unnamed;

/** Short name for kotlin.properties.ReadOnlyProperty, as the type of a property delegate. */
public interface oy2 {
}
