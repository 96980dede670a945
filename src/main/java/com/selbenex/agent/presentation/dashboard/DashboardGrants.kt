/*
 * Checks each grant of the dashboard's protection checklist and writes all of them into the view
 * model's shared UI state in a single update. Device-admin status comes from the caller. This code
 * reads the runtime permissions, the usage-stats app op, the accessibility setting and the
 * location switch. It also reads the notification, overlay and battery-optimization state.
 */
package com.selbenex.agent.presentation.dashboard

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.update
import unnamed.copy

/** Reads which grants of the dashboard's protection checklist this device has given. */
fun DashboardViewModel.refreshGrants(adminActive: Boolean) {
    val context: Context = application
    fun granted(permission: String) = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    val appOps = context.getSystemService(AppOpsManager::class.java)
    @Suppress("DEPRECATION")
    val usage = appOps?.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
    // A null setting counts as off. Otherwise any listed entry that contains this package name
    // counts as on.
    val accessibility = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        ?.contains(context.packageName) == true
    val location = granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)
    // Below API 29 there is no separate background permission, so it counts as granted.
    val background = Build.VERSION.SDK_INT < 29 || granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    // Before API 28 the switch counts as on. A missing LocationManager counts as off.
    val hardware = context.getSystemService(LocationManager::class.java)?.let { if (Build.VERSION.SDK_INT >= 28) it.isLocationEnabled else true } == true
    val gallery = granted(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)
    val power = context.getSystemService(PowerManager::class.java)
    // One update sets all ten flags, so collectors never see a checklist that is only partly
    // refreshed.
    mutableUiState.update {
        it.copy(
            isAdminActive = adminActive, isAccessibilityActive = accessibility, isUsageStatsActive = usage,
            isLocationActive = location, isBackgroundLocationActive = background, isLocationHardwareEnabled = hardware,
            isGalleryActive = gallery, isNotificationActive = NotificationManagerCompat.from(context).areNotificationsEnabled(),
            isOverlayActive = Settings.canDrawOverlays(context),
            isBatteryOptimizationIgnored = power?.isIgnoringBatteryOptimizations(context.packageName) == true,
        )
    }
}
