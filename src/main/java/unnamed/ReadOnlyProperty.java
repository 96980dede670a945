package unnamed;

/** kotlin.properties.ReadOnlyProperty under a second name; the same type as oy2. */
public interface ReadOnlyProperty extends oy2 {
}
