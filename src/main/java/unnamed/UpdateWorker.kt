package unnamed

/** What RetryLoopCoroutine runs: a worker's retry loop. */
interface UpdateWorker {
    suspend fun retryLoop()
}
