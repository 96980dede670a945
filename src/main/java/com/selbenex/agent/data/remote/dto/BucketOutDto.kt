/*
 * Gson model of one usage bucket: minutes, session count, longest session and days used, with
 * optional app name and icon URL.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable, so an explicit JSON null still arrives as null despite the defaults.
 */
data class BucketOutDto(
    @SerializedName("bucket")
    val bucket: String? = "",
    @SerializedName("minutes")
    val minutes: Int? = 0,
    @SerializedName("sessions")
    val sessions: Int? = 0,
    @SerializedName("longest_session_minutes")
    val longestSessionMinutes: Int? = 0,
    @SerializedName("days_used")
    val daysUsed: Int? = 0,
    @SerializedName("app_name")
    val appName: String? = null,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
)
