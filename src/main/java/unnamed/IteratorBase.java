package unnamed;

import java.util.Iterator;

/** Base of Kotlin's read-only iterators: remove is not supported. */
public abstract class IteratorBase implements Iterator {
    public IteratorBase(byte kind) {
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
