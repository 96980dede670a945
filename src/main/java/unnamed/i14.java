package unnamed;

/** R8's name for kotlin.Unit: `a` is the one value. */
public final class i14 {
    public static final i14 a = new i14();

    private i14() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
