package androidx.camera.video;

/** Stand-in for the callback of CameraX's Recorder.SetupVideoTask (camera-video, left out of the build): the minified member l calls. */
public final class Recorder$SetupVideoTask$1 {
    public static void a(Recorder$SetupVideoTask$1 callback) {
    }
}
