package androidx.camera.video;

/**
 * Deferred task that binds a recorder to one recording record; kind 0 runs one callback and every
 * other kind runs the second.
 */
public final class c implements Runnable {
    public final byte a;
    public final Recorder b;
    public final Recorder.RecordingRecord c;

    public c(Recorder recorder, Recorder.RecordingRecord recordingRecord, byte kind) {
        this.a = kind;
        this.b = recorder;
        this.c = recordingRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.a;
        Recorder.RecordingRecord recordingRecord = this.c;
        Recorder recorder = this.b;
        // kind selects which recorder callback this task runs
        switch (kind) {
            case 0:
                Recorder.d(recorder, recordingRecord);
                return;
            default:
                Recorder.b(recorder, recordingRecord);
                return;
        }
    }
}
