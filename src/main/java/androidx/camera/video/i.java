package androidx.camera.video;

import android.net.Uri;
import androidx.core.util.Consumer;


/**
 * Stateless consumer that forwards each value, cast to a Uri, to a static callback.
 */
public final class i implements Consumer {
    @Override // androidx.core.util.Consumer
    public final void accept(Object value) {
        Recorder.RecordingRecord.f((Uri) value);
    }
}
