package androidx.camera.video;

import android.view.Surface;

import androidx.camera.core.impl.SessionConfig;

/**
 * Deferred task pairing a target with one argument; the casts in run assume the constructor got
 * the types its kind expects.
 */
public final class j implements Runnable {
    public final byte a;
    public final Object b;
    public final Object c;

    public j(Object target, Object argument, byte kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.a;
        Object argument = this.c;
        Object target = this.b;
        // kind selects which callback this task runs
        switch (kind) {
            case 0:
                Recorder.RecordingRecord.q((Recorder.RecordingRecord) target, (VideoRecordEvent) argument);
                return;
            case 1:
                VideoCapture$2.a((VideoCapture$2) target, (SessionConfig.Builder) argument);
                return;
            // Every kind other than 0 or 1 lands here, so the target must be an encoder session.
            default:
                VideoEncoderSession.b((VideoEncoderSession) target, (Surface) argument);
                return;
        }
    }
}
