package unnamed;

/** kotlin.reflect.KProperty under a second name; the same type as oh1. */
public interface ScopeKeyArray extends oh1 {
}
