package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import com.selbenex.agent.core.crypto.MediaCrypto
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Gallery previews: a small JPEG of each scanned image, encrypted with the media key (HKDF of
 * the device secret and id, see MediaCrypto) and kept under files/thumbnails. [dao] holds the
 * scanned rows.
 */
class MediaThumbnailer(
    val context: Context,
    val dao: SelbenexLocalDatabase,
    private val sessionManager: SessionManager,
) {
    /** Writes the encrypted preview of [uri] and returns its path; null when it cannot be made. */
    suspend fun createThumbnail(uri: Uri, dataPath: String): String? {
        val secret = sessionManager.getDeviceSecret()
        val deviceId = sessionManager.getDeviceId()
        if (secret.isNullOrBlank() || deviceId.isNullOrBlank()) return null
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= THUMB_SIZE) sample *= 2
            val bitmap = context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
            } ?: return null
            val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 70, it) }.toByteArray()
            bitmap.recycle()
            val sealed = MediaCrypto.INSTANCE.encrypt(jpeg, MediaCrypto.INSTANCE.deriveKey(secret, deviceId))
            val dir = File(context.filesDir, "thumbnails").apply { mkdirs() }
            File(dir, "${uri.lastPathSegment ?: dataPath.hashCode()}.jpg.enc").apply { writeBytes(sealed) }.absolutePath
        } catch (e: Exception) {
            Log.w("SelbenexGallery", "No preview for $uri: ${e.message}")
            null
        }
    }

    companion object {
        private const val THUMB_SIZE = 256

        /** Where an image came from, judged by its file path. */
        fun classifySource(path: String): String {
            val p = path.lowercase()
            return when {
                "screenshot" in p -> "screenshot"
                "whatsapp" in p || "telegram" in p || "signal" in p -> "messaging"
                "/dcim/" in p || "camera" in p -> "camera"
                "download" in p -> "download"
                else -> "other"
            }
        }
    }
}
