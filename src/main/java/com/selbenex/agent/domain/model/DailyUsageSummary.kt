/*
 * Totals one day of device use, with the per-app figures nested as AppUsage entries.
 */
package com.selbenex.agent.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so an empty summary can be built with no arguments.
 */
data class DailyUsageSummary(
    @SerializedName("totalMinutes")         val totalMinutes: Int = 0,
    @SerializedName("pickupCount")          val pickupCount: Int = 0,
    @SerializedName("longestSessionMinutes") val longestSessionMinutes: Int = 0,
    @SerializedName("appUsages")            val appUsages: List<AppUsage> = emptyList()
)
