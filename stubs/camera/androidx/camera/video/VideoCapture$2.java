package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;

/** Stand-in for CameraX's VideoCapture session callback (camera-video, left out of the build): the minified member j calls. */
public final class VideoCapture$2 {
    public static void a(VideoCapture$2 callback, SessionConfig.Builder builder) {
    }
}
