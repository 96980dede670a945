package androidx.camera.video;

/** Stand-in for CameraX's VideoRecordEvent (camera-video, left out of the build): a type the callbacks take. */
public class VideoRecordEvent {
}
