/*
 * Parcelable wrapper around one ParcelPayload. writeToParcel writes the payload as field 1 between
 * a header opened with 20293 and closed at the position that beginHeader returned. Reading uses
 * the shared ParcelCreator built with kind 18.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableHolder extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableHolder> CREATOR = new ParcelCreator((byte) 18);
    public final ParcelPayload value;

    public ParcelableHolder(ParcelPayload payload) {
        this.value = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int i2 = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.value, i);
        ParcelWriter.finishHeader(parcel, i2);
    }
}
