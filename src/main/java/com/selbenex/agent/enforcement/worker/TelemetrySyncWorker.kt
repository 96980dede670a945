package com.selbenex.agent.enforcement.worker

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.AppInstalledAlertDto
import com.selbenex.agent.data.remote.dto.AppSessionBatchDto
import com.selbenex.agent.data.remote.dto.AppSessionItemDto
import com.selbenex.agent.data.remote.dto.DeviceBucketDto
import com.selbenex.agent.data.remote.dto.DeviceTelemetryReportDto
import com.selbenex.agent.domain.model.AppSessionRecord
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AppInventoryManager
import unnamed.GalleryImageScanner
import unnamed.LocationSource
import unnamed.MediaThumbnailer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Periodic upload: today's usage (per-app buckets and sessions), app installs the receiver could
 * not report, and recorded locations; it also scans the gallery for new images. Records the time
 * of the last sync; any failed part makes the run retry.
 */
class TelemetrySyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val api: SelbenexApi by inject()
    private val localDb: SelbenexLocalDatabase by inject()
    private val locationSource: LocationSource by inject()
    private val mediaThumbnailer: MediaThumbnailer by inject()
    private val appInventoryManager: AppInventoryManager by inject()
    private val screenTimeTracker: ScreenTimeTracker by inject()
    private val sessionManager: SessionManager by inject()

    override suspend fun doWork(): Result {
        if (!sessionManager.isEnrolledFast()) return Result.success()
        val parts = listOf(::uploadUsage, ::uploadUnsyncedApps, locationSource::syncPendingLocations, ::scanGallery)
        var failed = false
        for (part in parts) {
            try {
                part()
            } catch (e: Exception) {
                Log.w(TAG, "Telemetry part failed: ${e.message}")
                failed = true
            }
        }
        if (failed) return Result.retry()
        sessionManager.saveLastSyncTimestamp(System.currentTimeMillis())
        return Result.success()
    }

    private suspend fun uploadUsage(): Int {
        val sessions = screenTimeTracker.getTodaySessions()
        fun bucket(name: String, list: List<AppSessionRecord>, appName: String?) = DeviceBucketDto(
            bucket = name,
            minutes = list.sumOf { it.durationSeconds } / 60,
            sessions = list.size,
            longestSessionMinutes = list.maxOf { it.durationSeconds } / 60,
            appName = appName,
        )
        // One "app:<package>" bucket per app, and "screen" for the whole day (its sessions are the
        // pickups): the names the report is read by.
        val buckets = sessions.groupBy { it.packageName }.map { (pkg, list) -> bucket("app:$pkg", list, appLabel(pkg)) } +
            listOfNotNull(sessions.takeIf { it.isNotEmpty() }?.let { bucket("screen", it, null) })
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        check(api.uploadUsage(DeviceTelemetryReportDto(day, buckets)).isSuccessful) { "usage upload refused" }
        if (sessions.isNotEmpty()) {
            val items = sessions.map {
                AppSessionItemDto(it.sessionId, it.packageName, appLabel(it.packageName), it.startedAt, it.endedAt, it.durationSeconds, it.isOngoing)
            }
            check(api.uploadAppSessions(AppSessionBatchDto(items)).isSuccessful) { "session upload refused" }
        }
        return buckets.size
    }

    private suspend fun uploadUnsyncedApps(): Int {
        val synced = localDb.getUnsyncedApps().filter {
            api.reportNewAppInstalled(AppInstalledAlertDto(it.packageName, it.appName, it.isSystemApp, it.lastSyncedAtEpochMs)).isSuccessful
        }.map { it.packageName }
        localDb.markAppsSynced(synced)
        return synced.size
    }

    private suspend fun scanGallery(): Int = GalleryImageScanner(mediaThumbnailer).scan()

    private fun appLabel(pkg: String): String? = try {
        val pm = appInventoryManager.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
    } catch (e: Exception) {
        null
    }

    companion object {
        private const val TAG = "TelemetrySyncWorker"
        const val WORK_NAME = "selbenex_telemetry_sync"

        fun schedulePeriodicSync(context: Context) {
            val request = PeriodicWorkRequestBuilder<TelemetrySyncWorker>(15, TimeUnit.MINUTES)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }
}
