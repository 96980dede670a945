package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * One bucket of observed device usage.
 */
data class DeviceBucketDto(
    @SerializedName("bucket") val bucket: String,
    @SerializedName("minutes") val minutes: Int,
    /**
     * Number of sessions contributing to this bucket. Default 1.
     */
    @SerializedName("sessions") val sessions: Int = 1,
    /**
     * Length of the longest single session for this bucket, in minutes.
     * Default 0.
     */
    @SerializedName("longest_session_minutes") val longestSessionMinutes: Int = 0,
    /**
     * Human-readable app name, if known.
     */
    @SerializedName("app_name") val appName: String? = null,
    /**
     * Icon URL, or null when not available.
     */
    @SerializedName("icon_url") val iconUrl: String? = null,
)
