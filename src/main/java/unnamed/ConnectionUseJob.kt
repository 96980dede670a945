/*
 * Coroutine body that hands a block to the database's connection helper. create copies the fields
 * into a fresh instance bound to the caller's continuation, invoke calls create and starts that
 * instance, and invokeSuspend builds a ConnectionTask and passes it to useConnection. The started
 * flag separates the first run from a resume; on a resume, the result of useConnection is only
 * checked for failure and then returned. The two variants differ only in which constructor builds
 * them and in the variant value handed to ConnectionTask.
 */
package unnamed

/** Runs [block] inside a database connection; the variant is forwarded to [ConnectionTask]. */
class ConnectionUseJob : SuspendBlock, (Any?, Any?) -> Any? {
    /**
     * Set before useConnection is called, so a resume after suspension takes the result path
     * instead of opening a second connection.
     */
    @JvmField var started = false
    @JvmField val variant: Byte
    @JvmField val database: DatabaseHost
    @JvmField val inTransaction: Boolean
    @JvmField val readOnly: Boolean
    @JvmField val block: (Any?) -> Any?

    constructor(
        continuation: Resumable?,
        database: DatabaseHost,
        inTransaction: Boolean,
        readOnly: Boolean,
        block: (Any?) -> Any?
    ) : super(2, continuation) {
        // The constructor that takes the continuation first always yields variant 1.
        variant = 1
        this.database = database
        this.inTransaction = inTransaction
        this.readOnly = readOnly
        this.block = block
    }

    /**
     * The constructor that takes the continuation last yields variant 0; create depends on this to
     * rebuild a job of the same variant.
     */
    constructor(
        database: DatabaseHost,
        inTransaction: Boolean,
        readOnly: Boolean,
        block: (Any?) -> Any?,
        continuation: Resumable?
    ) : super(2, continuation) {
        variant = 0
        this.database = database
        this.inTransaction = inTransaction
        this.readOnly = readOnly
        this.block = block
    }

    /**
     * The incoming value is not stored; only the database, the two flags and the block are copied,
     * and the new instance starts with started false.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        when (variant.toInt()) {
            0 -> {
                val readOnly = this.readOnly
                val block = this.block
                return ConnectionUseJob(database, inTransaction, readOnly, block, completion)
            }
            else -> {
                val readOnly = this.readOnly
                val block = this.block
                return ConnectionUseJob(completion, database, inTransaction, readOnly, block)
            }
        }
    }

    /**
     * Both branches take the same path; the scope is cast here, but create does not read it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val scope = p1 as TaskScope
        val completion = p2 as Resumable
        when (variant.toInt()) {
            0 -> return (create(scope, completion) as ConnectionUseJob).invokeSuspend(unit)
            else -> return (create(scope, completion) as ConnectionUseJob).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(resumeValue: Any?): Any? {
        val variant = this.variant
        val suspended = SuspensionState.COROUTINE_SUSPENDED
        var outcome = resumeValue
        when (variant.toInt()) {
            0 -> {
                val started = this.started
                if (started) {
                    if (started) {
                        // On resume, a failure result from useConnection is rethrown; otherwise
                        // that result becomes the job's result.
                        ResultChecks.throwIfFailed(resumeValue)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailed(resumeValue)
                    val readOnly = this.readOnly
                    val inTransaction = this.inTransaction
                    val database = this.database
                    val block = this.block
                    // The last argument matches this job's variant, so each variant runs the
                    // corresponding ConnectionTask variant.
                    val task = ConnectionTask(readOnly, inTransaction, database, null, block, 0)
                    this.started = true
                    // This job is passed as the continuation, so a suspended useConnection later
                    // resumes invokeSuspend with started already true.
                    outcome = database.`useConnection$room_runtime_release`(inTransaction, task, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val started = this.started
                if (started) {
                    if (started) {
                        ResultChecks.throwIfFailed(resumeValue)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailed(resumeValue)
                    val block = this.block
                    val readOnly = this.readOnly
                    val inTransaction = this.inTransaction
                    val database = this.database
                    // This step matches variant 0 except that ConnectionTask receives variant 1.
                    val task = ConnectionTask(readOnly, inTransaction, database, null, block, 1)
                    this.started = true
                    outcome = database.`useConnection$room_runtime_release`(inTransaction, task, this)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
