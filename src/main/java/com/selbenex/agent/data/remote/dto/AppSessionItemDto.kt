/*
 * Gson model of one app usage session, mapping snake_case JSON keys to Kotlin fields.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only appName and endedAt are nullable; durationSeconds and isOngoing default to 0 and false when
 * a Kotlin caller omits them.
 */
data class AppSessionItemDto(
    @SerializedName("session_id")
    val sessionId: String,
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("app_name")
    val appName: String? = null,
    @SerializedName("started_at")
    val startedAt: Long,
    @SerializedName("ended_at")
    val endedAt: Long? = null,
    @SerializedName("duration_seconds")
    val durationSeconds: Int = 0,
    @SerializedName("is_ongoing")
    val isOngoing: Boolean = false,
)
