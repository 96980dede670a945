package androidx.camera.video;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

/** Stand-in for CameraX's VideoEncoderSession (camera-video, left out of the build): the minified members f, j and l call. No encoder runs. */
public final class VideoEncoderSession {
    public static void a(VideoEncoderSession session, SurfaceRequest.Result result) {
    }

    public static void b(VideoEncoderSession session, Surface surface) {
    }

    public static void c(VideoEncoderSession session) {
    }
}
