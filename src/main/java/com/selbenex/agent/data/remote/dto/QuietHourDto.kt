package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A named quiet-hour window; start and end are "HH:mm", days 0 to 6. */
data class QuietHourDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null,
    @SerializedName("days") val days: List<Int>? = emptyList(),
)
