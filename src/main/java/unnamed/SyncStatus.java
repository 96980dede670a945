/*
 * Mutable sync record: a boxed, nullable enabled flag and the last update time.
 */
package unnamed;

public final class SyncStatus {
    public Boolean enabled;
    public UpdateTime lastUpdate;
}
