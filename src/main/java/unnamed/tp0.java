package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Short name for kotlin.collections.EmptyList: `a` is the empty list. */
public final class tp0 extends AbstractList<Object> implements RandomAccess {
    public static final tp0 a = new tp0();

    private tp0() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
