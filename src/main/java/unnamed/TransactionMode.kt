package unnamed

/**
 * How a transaction begins. The Room copies name two sets: DEFERRED and IMMEDIATE (RoomFlowCollector),
 * START, READ_ONLY and READ_WRITE (TransactionRunner, which picks the connection's begin call).
 */
class TransactionMode private constructor(private val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val DEFERRED = TransactionMode("DEFERRED")
        @JvmField val IMMEDIATE = TransactionMode("IMMEDIATE")
        @JvmField val START = TransactionMode("START")
        @JvmField val READ_ONLY = TransactionMode("READ_ONLY")
        @JvmField val READ_WRITE = TransactionMode("READ_WRITE")
    }
}
