package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** R8's name for play services' AbstractSafeParcelable. */
public abstract class z0 extends AbstractSafeParcelable {
}
