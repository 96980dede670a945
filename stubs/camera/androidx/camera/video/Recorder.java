package androidx.camera.video;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Stand-in for CameraX's Recorder (camera-video, left out of the build): only the minified members
 * that androidx/camera/video/{c,f,g,i,j} call. No job records video; this recorder records nothing.
 */
public final class Recorder {
    public static void b(Recorder recorder, RecordingRecord record) {
    }

    public static void d(Recorder recorder, RecordingRecord record) {
    }

    /** One recording's output: the callbacks that clean up its output Uri and pass on its events. */
    public static final class RecordingRecord {
        public static void f(Uri uri) {
        }

        public static void m(MediaStoreOutputOptions options, Context context, Uri uri) {
        }

        public static void o(MediaStoreOutputOptions options, Uri uri) {
        }

        /** Closes the duplicated file descriptor the recording wrote to. */
        public static void y(ParcelFileDescriptor descriptor, Uri uri) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
        }

        public static void q(RecordingRecord record, VideoRecordEvent event) {
        }
    }
}
