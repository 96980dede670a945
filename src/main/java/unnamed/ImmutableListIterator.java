/*
 * Read-only ListIterator over an ImmutableSequence. A cursor that stays between 0 and the size
 * captured at construction moves forward and back, and elements are read through the sequence's
 * get. add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class ImmutableListIterator extends IteratorBase implements ListIterator {
    public int cursor;
    public final int size;
    public final ImmutableSequence list;

    public ImmutableListIterator(ImmutableSequence sequence, int i) {
        super((byte) 0);
        // The size is read once here, so hasNext compares against this snapshot rather than the
        // sequence's current size.
        int size = sequence.size();
        // The start index may equal size, which positions the cursor after the last element; for
        // example, 3 is valid for a three-element sequence. Anything outside 0..size fails.
        if (i < 0 || i > size) {
            Checks.indexOutOfBounds(IndexMessages.format(i, size, "index"));
            throw null;
        }
        this.size = size;
        this.cursor = i;
        this.list = sequence;
    }

    @Override
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            NoSuchElementThrower.throwNoSuchElement();
            return null;
        }
        // Reads at the old cursor, then advances; from cursor 0, next returns element 0 and leaves
        // the cursor at 1.
        int i = this.cursor;
        this.cursor = i + 1;
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            NoSuchElementThrower.throwNoSuchElement();
            return null;
        }
        // Steps back before reading, so calling previous right after next returns the same element
        // again.
        int i = this.cursor - 1;
        this.cursor = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
