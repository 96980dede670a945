/*
 * Walks an array from front to back and returns each element once. Calling next past the end
 * throws NoSuchElementException with the index as its message.
 */
package unnamed;

import java.util.NoSuchElementException;

/** Kotlin's ArrayIterator: the elements of an array in order. */
public final class ArrayCursor extends IteratorBase {
    private final Object[] array;
    private int index;

    public ArrayCursor(Object[] array) {
        super((byte) 0);
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return array[index++];
    }
}
