/*
 * Describes one app usage session by package, with start and optional end times, a duration in
 * seconds and an ongoing flag.
 */
package com.selbenex.agent.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers must pass all seven values, since no parameter has a default.
 */
data class AppSessionRecord(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("packageName") val packageName: String,
    @SerializedName("appName") val appName: String?,
    @SerializedName("startedAt") val startedAt: Long,
    @SerializedName("endedAt") val endedAt: Long?,
    @SerializedName("durationSeconds") val durationSeconds: Int,
    @SerializedName("isOngoing") val isOngoing: Boolean
)
