package com.selbenex.agent.enforcement.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import com.selbenex.agent.enforcement.receiver.AppInstallReceiver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.LocationSource

/**
 * Foreground service that keeps enforcement alive while a policy is active. It registers the
 * new-app receiver (PACKAGE_ADDED reaches no manifest receiver on API 26+) and records locations.
 */
class SelbenexWatchdogService : Service(), KoinComponent {

    private val locationSource: LocationSource by inject()
    private val installReceiver = AppInstallReceiver()

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(NotificationManager::class.java)
        manager?.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Family protection", NotificationManager.IMPORTANCE_LOW))
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle("Selbenex Kids family protection is on")
            .setOngoing(true)
            .build()
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            addDataScheme("package")
        }
        ContextCompat.registerReceiver(this, installReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        locationSource.startRecording()
        Log.i(TAG, "Watchdog started.")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        unregisterReceiver(installReceiver)
        locationSource.stopRecording()
        Log.i(TAG, "Watchdog stopped.")
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val TAG = "SelbenexWatchdog"
        private const val CHANNEL_ID = "selbenex_watchdog"
        private const val NOTIFICATION_ID = 4101

        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, SelbenexWatchdogService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, SelbenexWatchdogService::class.java))
        }
    }
}
