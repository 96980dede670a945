package com.selbenex.agent.data.local

/** One installed app as last seen on the device; `isSynced` turns true once the server has it. */
data class AppInventoryItem(
    val packageName: String,
    val appName: String,
    val isSystemApp: Boolean,
    val lastSyncedAtEpochMs: Long,
    val isSynced: Boolean,
)
