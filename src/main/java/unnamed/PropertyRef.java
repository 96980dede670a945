package unnamed;

/** kotlin.jvm.internal.PropertyReference1Impl under a second name; the same type as yv2. */
public final class PropertyRef extends yv2 implements ScopeKeyArray {
    public PropertyRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
