package androidx.camera.video;

/** Stand-in for CameraX's MediaStoreOutputOptions (camera-video, left out of the build): a type the callbacks take. */
public final class MediaStoreOutputOptions {
}
