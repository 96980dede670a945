package unnamed;

/** R8's merged click wrappers (modes 1 and 2): each calls the callback it holds. */
public final class qq implements z11 {
    public final z11 callback;
    public final byte mode;

    public qq(z11 callback, byte mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return i14.a;
    }
}
