package unnamed

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.room.Room
import com.selbenex.agent.core.crypto.MediaCrypto
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.local.SelbenexLocalDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class GalleryImageScannerTest {
    private val app = RuntimeEnvironment.getApplication()

    /** MediaStore's image rows: two photos. */
    class FakeMediaStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply {
                addRow(arrayOf<Any?>(2L, "b.png", "image/png", 300L, 1_700_000_100L, "/storage/emulated/0/Pictures/Screenshots/b.png"))
                addRow(arrayOf<Any?>(1L, "a.jpg", "image/jpeg", 200L, 1_700_000_000L, "/storage/emulated/0/DCIM/Camera/a.jpg"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun scanNeedsThePermissionThenStoresEachNewImageOnceWithAnEncryptedPreview() = runBlocking {
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        for (id in 1..2) shadowOf(app.contentResolver).registerInputStreamSupplier(
            Uri.parse("content://media/external/images/media/$id")) { ByteArrayInputStream(jpeg) }
        val session = SessionManager(app).apply { saveEnrollment("device-1", "child-1", "tenant-1", "secret-1", 0L) }
        val db = Room.inMemoryDatabaseBuilder(app, SelbenexLocalDatabase::class.java).build()
        val scanner = GalleryImageScanner(MediaThumbnailer(app, db, session))

        assertEquals(0, scanner.scan())
        fun rows() = db.openHelper.readableDatabase.query("SELECT name, source_type, date_added, preview_path FROM gallery_items ORDER BY media_id")
            .use { c -> List(c.count) { c.moveToNext(); listOf(c.getString(0), c.getString(1), c.getLong(2), c.getString(3)) } }
        assertTrue(rows().isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertEquals(2, scanner.scan())
        assertEquals(0, scanner.scan())

        val items = rows()
        assertEquals(listOf("a.jpg" to "camera", "b.png" to "screenshot"), items.map { it[0] to it[1] })
        assertEquals(1_700_000_000_000L, items[0][2])
        val key = MediaCrypto.INSTANCE.deriveKey("secret-1", "device-1")
        val preview = MediaCrypto.INSTANCE.decrypt(File(items[0][3] as String).readBytes(), key)
        assertEquals(0xFF.toByte(), preview[0])
        assertEquals(0xD8.toByte(), preview[1])
    }
}
