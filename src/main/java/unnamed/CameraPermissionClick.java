package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Merged click lambdas; mode 1 asks for the camera permission through the launcher. */
public final class CameraPermissionClick implements Function0 {
    public final h42 launcher;
    public final byte mode;

    public CameraPermissionClick(h42 launcher, byte mode) {
        this.launcher = launcher;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        this.launcher.launch("android.permission.CAMERA");
        return Unit.INSTANCE;
    }
}
