/*
 * Wraps an UpdateWorker so that its retryLoop can be started through a single suspend run call.
 */
package unnamed

internal class RetryLoopCoroutine(private val worker: UpdateWorker) {
    suspend fun run() {
        worker.retryLoop()
    }
}
