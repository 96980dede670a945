package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** R8's merged click lambdas; mode 1 asks for the camera permission through the launcher. */
public final class ac0 implements Function0 {
    public final h42 launcher;
    public final byte mode;

    public ac0(h42 launcher, byte mode) {
        this.launcher = launcher;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        this.launcher.launch("android.permission.CAMERA");
        return Unit.INSTANCE;
    }
}
