package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** Usage for the last seven days: a total and per-bucket figures ("screen", "app:<package>"). */
data class WeeklyReportDto(
    @SerializedName("total_minutes") val totalMinutes: Int? = 0,
    @SerializedName("buckets") val buckets: List<BucketOutDto>? = emptyList(),
)
