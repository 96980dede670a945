/*
 * Describes one downloadable app build, mapped field-for-field from JSON keys by Gson; every field
 * defaults to zero or an empty string.
 */
package com.selbenex.agent.updater

import com.google.gson.annotations.SerializedName

data class AppUpdateInfo(
    @SerializedName("versionCode") val versionCode: Int = 0,
    @SerializedName("versionName") val versionName: String = "",
    @SerializedName("apkUrl") val apkUrl: String = "",
    @SerializedName("sha256") val sha256: String = "",
    @SerializedName("releaseNotes") val releaseNotes: String = "",
)
