package androidx.camera.video;

/**
 * Single-target task: kind 0 expects the setup task callback, and every other kind an encoder
 * session.
 */
public final class l implements Runnable {
    public final byte a;
    public final Object b;

    public l(Object target, byte kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte kind = this.a;
        Object target = this.b;
        // kind selects which callback this task runs
        switch (kind) {
            case 0:
                Recorder$SetupVideoTask$1.a((Recorder$SetupVideoTask$1) target);
                return;
            default:
                VideoEncoderSession.c((VideoEncoderSession) target);
                return;
        }
    }
}
