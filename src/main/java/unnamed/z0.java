package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Short name for play services' AbstractSafeParcelable. */
public abstract class z0 extends AbstractSafeParcelable {
}
