package unnamed;

/** An array held as an object. */
public final class ArrayBox {
    public final Object[] items;

    public ArrayBox(Object[] items) {
        this.items = items;
    }
}
