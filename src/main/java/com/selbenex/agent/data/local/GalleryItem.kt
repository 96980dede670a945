package com.selbenex.agent.data.local

/** One scanned gallery image with the path of its local preview thumbnail. */
data class GalleryItem(
    val mediaId: Long,
    val name: String,
    val mimeType: String,
    val sourceType: String,
    val sizeBytes: Long,
    val dateAdded: Long,
    val previewPath: String,
    val isSynced: Boolean,
)
