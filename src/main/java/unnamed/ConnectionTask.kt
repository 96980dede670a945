package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The task a connection job hands to useConnection: runs the block with the connection, inside a
 * transaction when one is asked for (committed only if the block returns).
 */
class ConnectionTask(
    @JvmField val readOnly: Boolean,
    @JvmField val inTransaction: Boolean,
    @JvmField val database: DatabaseHost,
    @JvmField val continuation: Resumable?,
    @JvmField val block: (Any?) -> Any?,
    @JvmField val variant: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val connection = p1 as SupportSQLiteDatabase
        if (!inTransaction) return block.invoke(connection)
        connection.beginTransaction()
        try {
            val result = block.invoke(connection)
            connection.setTransactionSuccessful()
            return result
        } finally {
            connection.endTransaction()
        }
    }
}
