package unnamed;

import java.util.NoSuchElementException;

/** The values of a linked chain, from its first node on. */
public final class LinkedSourceIterator extends IteratorBase {
    private LinkedSource node;

    public LinkedSourceIterator(LinkedSource first) {
        super((byte) 0);
        this.node = first;
    }

    @Override
    public boolean hasNext() {
        return node != null;
    }

    @Override
    public Object next() {
        if (node == null) {
            throw new NoSuchElementException();
        }
        Object value = node.value;
        node = node.next;
        return value;
    }
}
