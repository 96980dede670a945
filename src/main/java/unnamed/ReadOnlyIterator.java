package unnamed;

import java.util.Iterator;

/** An iterator that hands on another's elements and cannot remove them. */
public final class ReadOnlyIterator extends IteratorBase {
    private final Iterator source;

    public ReadOnlyIterator(Iterator source) {
        super((byte) 0);
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public Object next() {
        return source.next();
    }
}
