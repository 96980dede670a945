package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;

/** R8's name for kotlin.jvm.internal.PropertyReference1Impl, the reference a delegated property is read through. */
public class yv2 extends PropertyReference1Impl implements oh1 {
    public yv2(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
