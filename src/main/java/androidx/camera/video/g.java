package androidx.camera.video;

import android.content.Context;
import android.net.Uri;
import androidx.core.util.Consumer;


/**
 * Consumer that passes each Uri it receives, together with the captured context and output
 * options, to the recording record callback.
 */
public final class g implements Consumer {
    public final Context b;
    public final MediaStoreOutputOptions a;

    public g(Context context, MediaStoreOutputOptions mediaStoreOutputOptions) {
        this.a = mediaStoreOutputOptions;
        this.b = context;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object value) {
        Context context = this.b;
        Uri uri = (Uri) value;
        Recorder.RecordingRecord.m(this.a, context, uri);
    }
}
