/*
 * Carries an activity result, made of the request code, the result code and the returned intent,
 * as a parcelable. writeToParcel stores the three values under field ids 1, 2 and 3, in that
 * order.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ActivityResultParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActivityResultParcel> CREATOR = new sd4((byte) 18);
    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActivityResultParcel(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to ug4.j after the last field, so every field write
        // must sit between these two calls.
        int header = ug4.i(parcel, 20293);
        ug4.h(parcel, 1, 4);
        parcel.writeInt(this.requestCode);
        ug4.h(parcel, 2, 4);
        parcel.writeInt(this.resultCode);
        ug4.c(parcel, 3, this.data, flags);
        ug4.j(parcel, header);
    }
}
