/*
 * Indexes recent device images into the repository's gallery table. scan checks the read-images
 * permission and queries MediaStore newest first. For each row it skips IDs the DAO already knows
 * and inserts a row only when the repository returns a thumbnail path. The loop stops after 30
 * inserts or 300 rows examined, whichever comes first. It returns the number of newly inserted
 * items.
 */
package unnamed

class GalleryImageScanner(private val repository: GalleryRepository) {
    suspend fun scan(): Int {
        val context = repository.context
        // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES, and older versions need
        // READ_EXTERNAL_STORAGE; without the grant the scan returns 0 without touching the
        // resolver.
        val permissionState = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            android.Manifest.permission.READ_MEDIA_IMAGES
        } else {
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }

        if (androidx.core.content.PermissionChecker.checkSelfPermission(context, permissionState) != androidx.core.content.PermissionChecker.PERMISSION_GRANTED) {
            android.util.Log.d("SelbenexGallery", "Read media images permission not granted. Skipping gallery scan.")
            return 0
        }

        var totalScanned = 0
        var scanCount = 0
        val maxScans = 30
        val maxChecks = 300

        val resolver = context.contentResolver
        val collectionUri = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            android.provider.MediaStore.Images.Media.getContentUri(android.provider.MediaStore.VOLUME_EXTERNAL)
        } else {
            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            android.provider.MediaStore.Images.Media._ID,
            android.provider.MediaStore.Images.Media.DISPLAY_NAME,
            android.provider.MediaStore.Images.Media.MIME_TYPE,
            android.provider.MediaStore.Images.Media.SIZE,
            android.provider.MediaStore.Images.Media.DATE_ADDED,
            android.provider.MediaStore.Images.Media.DATA
        )

        val sortOrder = "${android.provider.MediaStore.Images.Media.DATE_ADDED} DESC"

        try {
            resolver.query(collectionUri, projection, null, null, sortOrder)?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media._ID)
                val nameColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DISPLAY_NAME)
                val mimeColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.MIME_TYPE)
                val sizeColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.SIZE)
                val dateColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATE_ADDED)
                val pathColumn = cursor.getColumnIndexOrThrow(android.provider.MediaStore.Images.Media.DATA)

                // totalScanned counts every row examined, including known IDs and thumbnail
                // failures, while scanCount counts only inserts; with 300 rows all previously
                // scanned, the loop ends after 300 rows with scanCount 0.
                while (cursor.moveToNext() && scanCount < maxScans && totalScanned < maxChecks) {
                    totalScanned++
                    val id = cursor.getLong(idColumn)
                    val contentUri = android.content.ContentUris.withAppendedId(collectionUri, id)

                    // Checked before reading the other columns or building a thumbnail, so a known
                    // ID costs one DAO lookup but still counts toward the 300-row limit.
                    if (repository.dao.hasScannedMediaId(id)) {
                        continue
                    }

                    val name = cursor.getString(nameColumn) ?: "photo_$id.jpg"
                    val mime = cursor.getString(mimeColumn) ?: "image/jpeg"
                    val size = cursor.getLong(sizeColumn)
                    val dateAdded = cursor.getLong(dateColumn) * 1000L // convert in seconds to millis
                    val dataPath = cursor.getString(pathColumn) ?: ""

                    val sourceType = GalleryRepository.classifySource(dataPath)

                    // Create local preview thumbnail path if possible
                    val previewPath = repository.createThumbnail(contentUri, dataPath)
                    // Without a thumbnail nothing is inserted for this ID, and the row does not
                    // count toward the 30-insert limit.
                    if (previewPath == null) {
                        continue
                    }

                    // A non-positive DATE_ADDED, for example 0 * 1000 = 0, is replaced by the
                    // current time.
                    repository.dao.insertGalleryItem(
                        id,
                        name,
                        mime,
                        sourceType,
                        size,
                        if (dateAdded > 0L) dateAdded else System.currentTimeMillis(),
                        previewPath
                    )
                    scanCount++
                }
            }
        } catch (e: Exception) {
            // A failure mid-loop leaves scanCount at the inserts already done, and the method
            // still returns that partial count.
            android.util.Log.e("SelbenexGallery", "Failed scanning gallery images: ${e.message}", e)
        }

        if (scanCount > 0) {
            android.util.Log.i("SelbenexGallery", "Discovered and processed $scanCount new gallery images.")
        }
        return scanCount
    }
}
