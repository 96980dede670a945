package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import androidx.core.content.pm.PackageInfoCompat
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.updater.AppUpdateInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * Host of an app update: asks the family server which release of this (kids) app is current,
 * has [UpdateDownloader] fetch a newer one, and hands the checked APK to the system installer.
 */
class UpdateService(val context: Context, val client: OkHttpClient, private val api: SelbenexApi) {
    private val prefs = context.getSharedPreferences("selbenex_update", Context.MODE_PRIVATE)

    private val _status = MutableStateFlow<String?>(null)
    val status: StateFlow<String?> = _status

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /** Downloads and installs the announced release when it is newer than the installed one. */
    suspend fun checkForUpdate() {
        _loading.value = true
        try {
            val info = api.getVersionManifest().takeIf { it.isSuccessful }?.body()?.kids ?: return
            val installed = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
            if (info.apkUrl.isBlank() || info.versionCode <= installed) return
            val target = File(File(context.cacheDir, "updates").apply { mkdirs() }, "update.apk")
            // A release already checked and handed to the installer goes back to it undownloaded.
            if (prefs.getInt(KEY_HANDED_OVER, -1) == info.versionCode && target.exists()) {
                withContext(Dispatchers.Main) { installApk(target, info) }
            } else {
                UpdateDownloader(this, info, target).download()
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { reportStatus("Update check failed") }
        } finally {
            finishLoading()
        }
    }

    fun reportStatus(message: String) {
        Log.i(TAG, message)
        _status.value = message
    }

    fun rememberUpdate(info: AppUpdateInfo) {
        prefs.edit().putInt(KEY_HANDED_OVER, info.versionCode).apply()
    }

    fun installApk(file: File, info: AppUpdateInfo) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".updates", file)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        reportStatus("Installing update ${info.versionName}")
        context.startActivity(intent)
    }

    fun finishLoading() {
        _loading.value = false
    }

    private companion object {
        const val TAG = "SelbenexUpdate"
        const val KEY_HANDED_OVER = "handed_over_version_code"
    }
}
