/*
 * Runs a block on a database connection, either directly or inside a transaction. Immediate
 * transactions started outside any open one sync tables first and refresh invalidations
 * afterwards; deferred ones skip both steps.
 */
package unnamed

public suspend fun <T> collectRoomFlow(
    scope: TransactionScope<T>,
    transactional: Boolean,
    deferred: Boolean,
    database: y43,
    block: (Any?) -> T,
): T {
    if (!transactional) {
        return block((scope as ConnectionHolder).connection())
    }

    val txMode = if (deferred) {
        TransactionMode.DEFERRED
    } else {
        if (!scope.inTransaction()) {
            database.invalidationTracker.syncTables()
        }
        TransactionMode.IMMEDIATE
    }
    
    val result = scope.runTransaction(txMode) { transaction ->
        block((transaction as ConnectionHolder).connection())
    }
    
    // Deferred or nested transactions return here, so only an outermost immediate transaction
    // triggers the refresh.
    if (deferred || scope.inTransaction()) {
        return result
    }
    
    // The write has left the transaction: let the tracker refresh its invalidations.
    val invalidationTracker = database.invalidationTracker
    invalidationTracker.refresher.refresh(invalidationTracker.onRefreshScheduled, invalidationTracker.onRefreshCompleted)
    return result
}
