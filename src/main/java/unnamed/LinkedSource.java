package unnamed;

/** One node of a singly linked chain: its value and the node after it (null at the end). */
public final class LinkedSource {
    public final Object value;
    public final LinkedSource next;

    public LinkedSource(Object value, LinkedSource next) {
        this.value = value;
        this.next = next;
    }
}
