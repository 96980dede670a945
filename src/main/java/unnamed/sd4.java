/*
 * Reads a safe-parcel-encoded object back into an ActivityResultParcel. Field 1 is the request
 * code, field 2 the result code and field 3 the Intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Merged Parcelable.Creator; mode 18 reads an ActivityResultParcel back (fields 1, 2 and 3). */
public final class sd4 implements Parcelable.Creator {
    public final byte kind;

    public sd4(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Returns the parcel position where this object ends, and the loop reads fields until it
        // reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int requestCode = 0;
        int resultCode = 0;
        Intent data = null;
        // Fields may arrive in any order. A field that is absent keeps its default of 0 or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                requestCode = SafeParcelReader.readInt(parcel, header);
            } else if (id == 2) {
                resultCode = SafeParcelReader.readInt(parcel, header);
            } else if (id == 3) {
                data = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            } else {
                // An unknown id is skipped by the size in its header, so a writer with extra
                // fields still reads cleanly.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ActivityResultParcel(requestCode, resultCode, data);
    }

    @Override
    public Object[] newArray(int size) {
        return new ActivityResultParcel[size];
    }
}
