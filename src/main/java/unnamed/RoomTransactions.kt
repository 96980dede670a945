package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import java.io.Closeable

/* The Room 2.7 shapes that the Room copies use, over the Room 2.6.1 runtime the app runs on. */

/** A connection that runs transactions (Room's Transactor), as RoomFlowCollector takes it. */
interface TransactionScope<T> {
    suspend fun inTransaction(): Boolean

    suspend fun runTransaction(mode: TransactionMode, block: (Any?) -> T): T
}

/** Something that hands out its raw database connection. */
interface ConnectionHolder {
    fun connection(): Any?
}

/** Short name for RoomDatabase. */
abstract class y43 : RoomDatabase()

/** Room 2.7's syncTables: create or drop the tracking triggers of the observed tables. */
fun InvalidationTracker.syncTables() = RoomTrackerCalls.syncTriggers(this)

/** Room 2.7's refresh of the invalidations; Room 2.6.1 keeps the database open for it itself. */
class InvalidationRefresher(private val tracker: InvalidationTracker) {
    fun refresh(onScheduled: () -> Unit, onCompleted: () -> Unit) {
        onScheduled()
        tracker.refreshVersionsAsync()
        onCompleted()
    }
}

val InvalidationTracker.refresher get() = InvalidationRefresher(this)
val InvalidationTracker.onRefreshScheduled: () -> Unit get() = {}
val InvalidationTracker.onRefreshCompleted: () -> Unit get() = {}

/** The transaction and statement calls of a pooled connection (Room's Transactor). */
interface TransactionContract {
    suspend fun <T> runTransaction(mode: TransactionMode, p: suspend (TransactionScopeAdapter) -> T): T
}

interface SessionContract {
    suspend fun <T> withSession(sql: String, b: (TransactionSession) -> T): T

    fun getTransactionManager(): TransactionManagerHolder

    suspend fun getTransactionState(): Boolean
}

/** What owns a connection's transactions. */
interface TransactionManagerHolder

/** A Room database's writable connection, with statements prepared on it. */
class DatabaseHolder(@JvmField val database: RoomDatabase) : TransactionManagerHolder {
    val connection: SupportSQLiteDatabase get() = database.openHelper.writableDatabase

    fun prepare(sql: String) = TransactionSession(connection.compileStatement(sql))
}

/** One prepared statement; closing it releases it. */
class TransactionSession(@JvmField val statement: SupportSQLiteStatement) : Closeable by statement

/** The scope a transaction's block runs in: the runner that began it. */
class TransactionScopeAdapter(@JvmField val runner: TransactionRunner, @JvmField val kind: Int)

/** SQLite's deferred begin: a read-only transaction takes no write lock up front. */
fun SupportSQLiteDatabase.beginReadOnlyTransaction() = beginTransactionNonExclusive()

fun SupportSQLiteDatabase.beginReadWriteTransaction() = beginTransaction()
