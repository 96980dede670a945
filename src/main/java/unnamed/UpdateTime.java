package unnamed;

/** The time of a status's last update, as SyncStatus holds it. */
public final class UpdateTime {
}
