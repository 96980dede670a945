/*
 * Pairs a zb2 store with a tf1 scheduler, both set once at construction.
 */
package unnamed;

public final class SessionPair {
    public final zb2 store;
    public final tf1 scheduler;

    public SessionPair(zb2 store, tf1 scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
