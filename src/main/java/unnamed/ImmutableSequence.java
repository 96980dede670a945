package unnamed;

/** A read-only list as ImmutableListIterator reads it. */
public interface ImmutableSequence {
    int size();

    Object get(int index);
}
