/*
 * Streams the APK over HTTP into a ".tmp" file next to the target and renames it into place. It
 * then reads the archive's package name and version code to choose between installing, rejecting
 * and skipping the file. Every status message and the install call go to the host on the main
 * dispatcher. The request and file writes run on whatever dispatcher called download. Any
 * exception ends in the same failure status.
 */
package unnamed

import com.selbenex.agent.updater.AppUpdateInfo
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Request

/**
 * Downloads an update APK to [targetFile], then installs it only if the
 * downloaded package is this app's own package and has a version code
 * above 15. Otherwise the downloaded file is deleted.
 *
 * [host] supplies the HTTP client, context and the status/install
 * primitives; [info] is the pending release.
 */
class UpdateDownloader(
    private val host: UpdateService,
    private val info: AppUpdateInfo,
    private val targetFile: File
) {

    suspend fun download() {
        try {
            withContext(Dispatchers.Main) { host.reportStatus("Downloading update...") }

            // execute() blocks the calling thread until response headers arrive.
            val request = Request.Builder().url(info.apkUrl).build()
            val response = host.client.newCall(request).execute()
            // A non-2xx response is closed before returning, so its connection is released.
            if (!response.isSuccessful) {
                response.close()
                withContext(Dispatchers.Main) { host.reportStatus("Update download failed") }
                return
            }

            // A null body throws here, and the catch below reports it as a failed download.
            val body = response.body!!
            // This is -1 when the server sends no length, and progress reporting is then skipped.
            val totalBytes = body.contentLength()

            val tempFile = File(targetFile.parentFile, targetFile.name + ".tmp")
            // Removes any leftover temp file from an earlier attempt.
            tempFile.delete()

            body.byteStream().use { input ->
                FileOutputStream(tempFile).use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var bytesRead: Int
                    var downloaded = 0L
                    var lastProgress = 0

                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                        downloaded += bytesRead

                        if (totalBytes > 0L) {
                            // For example, 3,000,000 of 10,000,000 bytes gives 30. It is reported
                            // only if it is at least 5 above the last reported value.
                            val progress = ((downloaded * 100L) / totalBytes).toInt()
                            if (progress - lastProgress >= 5) {
                                lastProgress = progress
                                withContext(Dispatchers.Main) { host.reportStatus("Downloading update... $progress%") }
                            }
                        }
                    }

                    output.flush()
                }
            }

            tempFile.renameTo(targetFile)
            val pm = host.context.packageManager
            val archiveInfo =
                    pm.getPackageArchiveInfo(targetFile.absolutePath, 0)
            val downloadedVersionCode =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                        // The long version code is narrowed with toInt() before the comparison
                        // with 15.
                        archiveInfo?.longVersionCode?.toInt() ?: 0
                    } else {
                        @Suppress("DEPRECATION") archiveInfo?.versionCode ?: 0
                    }

            val isOwnPackage =
                    archiveInfo != null && archiveInfo.packageName == host.context.packageName

            // A foreign or unparseable package is deleted. Our own package above 15 is recorded
            // and then installed. Anything else is deleted as not newer.
            if (!isOwnPackage) {
                targetFile.delete()
                withContext(Dispatchers.Main) { host.reportStatus("Update download failed") }
            } else if (downloadedVersionCode > 15) {
                host.rememberUpdate(info)
                withContext(Dispatchers.Main) { host.installApk(targetFile, info) }
            } else {
                targetFile.delete()
                withContext(Dispatchers.Main) { host.reportStatus("Downloaded APK is not newer, skipping") }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { host.reportStatus("Update download failed") }
        }
    }
}
