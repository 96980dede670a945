package com.selbenex.agent.data.local

import android.content.Context
import android.database.Cursor
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The agent's local store: the installed-app inventory and recorded locations, each with a
 * synced flag for TelemetrySyncWorker, and the gallery images already scanned. The calls block;
 * callers run them off the main thread.
 */
abstract class SelbenexLocalDatabase : RoomDatabase() {

    private val db: SupportSQLiteDatabase get() = openHelper.writableDatabase

    fun upsertInstalledApps(apps: List<AppInventoryItem>) = inTransaction {
        for (app in apps) {
            db.execSQL(
                "INSERT OR REPLACE INTO app_inventory (package_name, app_name, is_system_app, last_synced_at_epoch_ms, is_synced) VALUES (?, ?, ?, ?, ?)",
                arrayOf<Any?>(app.packageName, app.appName, app.isSystemApp.bit, app.lastSyncedAtEpochMs, app.isSynced.bit)
            )
        }
    }

    fun markAppsSynced(packageNames: List<String>) {
        if (packageNames.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        val marks = packageNames.joinToString(", ", transform = MarkAppsSyncedMapper() as (String) -> CharSequence)
        db.execSQL(
            "UPDATE app_inventory SET is_synced = 1, last_synced_at_epoch_ms = ? WHERE package_name IN ($marks)",
            arrayOf<Any?>(System.currentTimeMillis(), *packageNames.toTypedArray())
        )
    }

    fun getUnsyncedApps(): List<AppInventoryItem> =
        rows("SELECT package_name, app_name, is_system_app, last_synced_at_epoch_ms, is_synced FROM app_inventory WHERE is_synced = 0") {
            AppInventoryItem(it.getString(0), it.getString(1), it.getInt(2) != 0, it.getLong(3), it.getInt(4) != 0)
        }

    fun insertLocation(location: LocationItem): Long = db.insert(
        "locations", 0,
        android.content.ContentValues().apply {
            put("latitude", location.latitude)
            put("longitude", location.longitude)
            put("accuracy", location.accuracy)
            put("recorded_at", location.recordedAt)
            put("is_synced", location.isSynced.bit)
        }
    )

    fun getLatestRecordedLocation(): LocationItem? =
        rows("$LOCATION_COLUMNS ORDER BY recorded_at DESC LIMIT 1", read = ::location).firstOrNull()

    fun getUnsyncedLocations(limit: Int): List<LocationItem> =
        rows("$LOCATION_COLUMNS WHERE is_synced = 0 ORDER BY recorded_at LIMIT ?", limit, read = ::location)

    fun markLocationsSynced(ids: List<Long>) {
        if (ids.isEmpty()) return
        db.execSQL(
            "UPDATE locations SET is_synced = 1 WHERE id IN (${ids.joinToString(", ") { "?" }})",
            ids.toTypedArray()
        )
    }

    fun hasScannedMediaId(mediaId: Long): Boolean =
        rows("SELECT 1 FROM gallery_items WHERE media_id = ?", mediaId) { true }.isNotEmpty()

    fun insertGalleryItem(
        mediaId: Long, name: String, mimeType: String, sourceType: String, sizeBytes: Long,
        dateAdded: Long, previewPath: String
    ) {
        db.execSQL(
            "INSERT OR IGNORE INTO gallery_items (media_id, name, mime_type, source_type, size_bytes, date_added, preview_path) VALUES (?, ?, ?, ?, ?, ?, ?)",
            arrayOf<Any?>(mediaId, name, mimeType, sourceType, sizeBytes, dateAdded, previewPath)
        )
    }

    private fun <T> rows(sql: String, vararg args: Any?, read: (Cursor) -> T): List<T> =
        db.query(sql, args).use { c -> buildList { while (c.moveToNext()) add(read(c)) } }

    private fun location(c: Cursor) =
        LocationItem(c.getLong(0), c.getDouble(1), c.getDouble(2), c.getFloat(3), c.getLong(4), c.getInt(5) != 0)

    private fun inTransaction(block: () -> Unit) {
        db.beginTransaction()
        try {
            block()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        private const val LOCATION_COLUMNS = "SELECT id, latitude, longitude, accuracy, recorded_at, is_synced FROM locations"
        private val Boolean.bit get() = if (this) 1 else 0

        @Volatile
        private var instance: SelbenexLocalDatabase? = null

        fun getInstance(context: Context): SelbenexLocalDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(context.applicationContext, SelbenexLocalDatabase::class.java, "selbenex_local.db")
                .build().also { instance = it }
        }
    }
}

/** What Room's compiler would generate for [SelbenexLocalDatabase]: its schema and open helper. */
class SelbenexLocalDatabase_Impl : SelbenexLocalDatabase() {

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) = SCHEMA.forEach(db::execSQL)
            override fun dropAllTables(db: SupportSQLiteDatabase) = TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }
        }, SCHEMA.joinToString().hashCode().toString(16))
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap(), *TABLES)

    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
    }

    private companion object {
        val TABLES = arrayOf("app_inventory", "locations", "gallery_items")
        val SCHEMA = listOf(
            "CREATE TABLE IF NOT EXISTS app_inventory (package_name TEXT NOT NULL PRIMARY KEY, app_name TEXT NOT NULL, is_system_app INTEGER NOT NULL, last_synced_at_epoch_ms INTEGER NOT NULL, is_synced INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS locations (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, accuracy REAL NOT NULL, recorded_at INTEGER NOT NULL, is_synced INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS gallery_items (media_id INTEGER NOT NULL PRIMARY KEY, name TEXT NOT NULL, mime_type TEXT NOT NULL, source_type TEXT NOT NULL, size_bytes INTEGER NOT NULL, date_added INTEGER NOT NULL, preview_path TEXT NOT NULL)",
        )
    }
}
