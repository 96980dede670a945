/*
 * Pairs a day string with its list of device buckets, serialized under the keys day and buckets.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DeviceTelemetryReportDto(
    @SerializedName("day") val day: String,
    @SerializedName("buckets") val buckets: List<DeviceBucketDto>,
)
