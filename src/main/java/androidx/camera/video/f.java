package androidx.camera.video;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;


/**
 * Value consumer whose expected types depend on kind: kinds 0 and 1 expect a Uri, every other kind
 * a surface request result.
 */
public final class f implements Consumer {
    public final byte a;
    public final Object b;

    public f(Object target, byte kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object value) {
        byte kind = this.a;
        Object target = this.b;
        // kind selects which callback receives the value
        switch (kind) {
            case 0:
                // The target and value must have the types this kind expects, or the casts throw
                // ClassCastException.
                Recorder.RecordingRecord.o((MediaStoreOutputOptions) target, (Uri) value);
                return;
            case 1:
                Recorder.RecordingRecord.y((ParcelFileDescriptor) target, (Uri) value);
                return;
            default:
                VideoEncoderSession.a((VideoEncoderSession) target, (SurfaceRequest.Result) value);
                return;
        }
    }
}
