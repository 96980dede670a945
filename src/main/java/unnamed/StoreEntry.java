package unnamed;

/** One key's view-model store; cleared once the key is removed. */
public final class StoreEntry {
    public final Object key;
    public final ModelStore store = new ModelStore();
    public boolean cleared;

    public StoreEntry(Object key) {
        this.key = key;
    }
}
