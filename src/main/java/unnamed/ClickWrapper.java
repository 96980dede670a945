package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/** Merged click wrappers (modes 1 and 2): each calls the callback it holds. */
public final class ClickWrapper implements Function0 {
    public final Function0 callback;
    public final byte mode;

    public ClickWrapper(Function0 callback, byte mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
