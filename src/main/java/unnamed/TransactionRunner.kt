/*
 * Runs database work on the connection held by database. A transaction begins in the requested
 * mode, runs the block, and is marked successful only when the block returns. A session is
 * prepared from SQL and closed by use once its block finishes.
 */
package unnamed

class TransactionRunner(val database: DatabaseHolder) :
    TransactionContract,
    SessionContract {
    override suspend fun <T> runTransaction(mode: TransactionMode, p: suspend (TransactionScopeAdapter) -> T): T =
        performTransaction(mode, p)

    override suspend fun <T> withSession(sql: String, b: (TransactionSession) -> T): T {
        val sessionHolder = database.prepare(sql)
        return sessionHolder.use { b.invoke(it) }
    }

    override fun getTransactionManager(): TransactionManagerHolder = database

    override suspend fun getTransactionState(): Boolean = database.connection.inTransaction()

    suspend fun <T> performTransaction(mode: TransactionMode, p: suspend (TransactionScopeAdapter) -> T): T {
        val connection = database.connection
        connection.inTransaction()
        when (mode) {
            TransactionMode.START -> connection.beginTransaction()
            TransactionMode.READ_ONLY -> connection.beginReadOnlyTransaction()
            TransactionMode.READ_WRITE -> connection.beginReadWriteTransaction()
        }
        // If the block throws, setTransactionSuccessful is skipped, but endTransaction still runs
        // in finally, so the transaction ends without being marked successful.
        try {
            val scope = TransactionScopeAdapter(this, 1)
            val result = p.invoke(scope)
            connection.setTransactionSuccessful()
            return result
        } finally {
            connection.endTransaction()
            connection.inTransaction()
        }
    }
}
