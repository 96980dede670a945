/*
 * Mode zero syncs the hub's primary source; any other mode refreshes the secondary.
 */
package unnamed

class BackgroundSyncTask(
    private val mode: Byte,
    private val owner: SyncOwner,
) {

    suspend fun run() {
        val hub = owner.hub
        if (mode == 0.toByte()) hub.primarySource.sync() else hub.secondarySource.refresh()
    }
}
