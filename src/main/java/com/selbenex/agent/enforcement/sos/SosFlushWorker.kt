/*
 * Runs SosManager.flush in the background once a network is connected, then asks WorkManager to
 * retry with linear 10-second backoff for as long as SosManager.hasPending still reports alerts.
 * enqueue is the entry point, and its unique work name with KEEP means repeated calls while a
 * flush is queued add nothing. The manager comes from Koin, so it must be registered there before
 * this worker runs.
 */
package com.selbenex.agent.enforcement.sos

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Flushes pending SOS alerts once a network is available, retrying while any remain.
 */
class SosFlushWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params), KoinComponent {

    /**
     * Resolved lazily from Koin on first use inside doWork.
     */
    private val sosManager: SosManager by inject()

    override suspend fun doWork(): Result {
        sosManager.flush()
        // Retry lets WorkManager rerun this worker with the backoff set in enqueue, so with linear
        // 10 s the waits grow as 10 s, 20 s, 30 s.
        return if (sosManager.hasPending()) Result.retry() else Result.success()
    }

    companion object {
        private const val WORK_NAME = "selbenex_sos_flush"

        fun enqueue(context: Context) {
            val request = OneTimeWorkRequest.Builder(SosFlushWorker::class.java)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build(),
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
                .build()
            try {
                WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
                    WORK_NAME,
                    ExistingWorkPolicy.KEEP, // don't churn an already-queued flush
                    request,
                )
            } catch (_: Exception) {
                // WorkManager unavailable; the flush is skipped.
            }
        }
    }
}
