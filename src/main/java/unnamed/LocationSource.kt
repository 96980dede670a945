package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.CancellationSignal
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.LocationItem
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.LocationBatchSyncDto
import com.selbenex.agent.data.remote.dto.LocationPointEntryDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.Executor
import kotlin.coroutines.resume

/**
 * The device's location: the last known and a fresh fix for SOS, fixes recorded into the local
 * database while the watchdog runs (enrolled devices only), and their upload to the server.
 */
class LocationSource(
    private val context: Context,
    private val db: SelbenexLocalDatabase,
    private val api: SelbenexApi,
    private val sessionManager: SessionManager,
) {
    private val locationManager: LocationManager? =
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val listener = LocationListener { location -> record(location) }

    fun hasPermission(): Boolean =
        granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The newest last-known fix of the enabled providers, or null. */
    fun currentLocation(): Location? {
        val manager = locationManager ?: return null
        if (!hasPermission()) return null
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    /** One new fix from the best enabled provider, waiting at most [FRESH_TIMEOUT_MS]. */
    suspend fun freshLocation(): Location? {
        val manager = locationManager ?: return null
        if (!hasPermission()) return null
        val provider = bestProvider(manager) ?: return null
        return withTimeoutOrNull(FRESH_TIMEOUT_MS) {
            suspendCancellableCoroutine { cont ->
                try {
                    LocationManagerCompat.getCurrentLocation(manager, provider, null as CancellationSignal?, Executor(Runnable::run)) { location: Location? ->
                        if (cont.isActive) cont.resume(location)
                    }
                } catch (e: SecurityException) {
                    cont.resume(null)
                }
            }
        }
    }

    fun startRecording() {
        val manager = locationManager ?: return
        if (!hasPermission()) return
        val provider = bestProvider(manager) ?: return
        try {
            manager.requestLocationUpdates(provider, RECORD_INTERVAL_MS, RECORD_DISTANCE_M, listener, Looper.getMainLooper())
        } catch (e: SecurityException) {
            Log.w(TAG, "Location updates refused: ${e.message}")
        }
    }

    fun stopRecording() {
        locationManager?.removeUpdates(listener)
    }

    private fun record(location: Location) {
        if (!sessionManager.isEnrolledFast()) return
        scope.launch {
            db.insertLocation(LocationItem(latitude = location.latitude, longitude = location.longitude, accuracy = location.accuracy, recordedAt = location.time))
        }
    }

    /** Uploads the recorded fixes not yet synced; returns how many the server took. */
    suspend fun syncPendingLocations(): Int {
        val pending = db.getUnsyncedLocations(SYNC_BATCH)
        if (pending.isEmpty()) return 0
        val points = pending.map { LocationPointEntryDto(it.latitude, it.longitude, it.accuracy, recordedAt = it.recordedAt) }
        val response = api.uploadLocations(LocationBatchSyncDto(points))
        if (!response.isSuccessful) {
            Log.w(TAG, "Location upload returned ${response.code()}")
            return 0
        }
        db.markLocationsSynced(pending.map { it.id })
        return pending.size
    }

    private fun bestProvider(manager: LocationManager): String? = manager.getProviders(true).let {
        when {
            LocationManager.GPS_PROVIDER in it -> LocationManager.GPS_PROVIDER
            LocationManager.NETWORK_PROVIDER in it -> LocationManager.NETWORK_PROVIDER
            else -> it.firstOrNull { p -> p != LocationManager.PASSIVE_PROVIDER }
        }
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    private companion object {
        const val TAG = "LocationSource"
        const val FRESH_TIMEOUT_MS = 15_000L
        const val RECORD_INTERVAL_MS = 5 * 60_000L
        const val RECORD_DISTANCE_M = 50f
        const val SYNC_BATCH = 500
    }
}
