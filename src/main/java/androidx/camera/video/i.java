package androidx.camera.video;

import android.net.Uri;

import unnamed.ValueConsumer;

/**
 * Stateless consumer that forwards each value, cast to a Uri, to a static callback.
 */
public final class i implements ValueConsumer {
    @Override // unnamed.ValueConsumer
    public final void accept(Object value) {
        Recorder.RecordingRecord.f((Uri) value);
    }
}
