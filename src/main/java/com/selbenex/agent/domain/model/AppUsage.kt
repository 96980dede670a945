/*
 * Carries one app's usage figures, each property mapped by Gson to the JSON key of the same name.
 */
package com.selbenex.agent.domain.model

import com.google.gson.annotations.SerializedName

data class AppUsage(
    @SerializedName("packageName")           val packageName: String,
    @SerializedName("displayName")           val displayName: String,
    @SerializedName("usedMinutes")           val usedMinutes: Int,
    @SerializedName("isBlocked")             val isBlocked: Boolean = false,
    @SerializedName("sessionCount")          val sessionCount: Int = 1,
    @SerializedName("longestSessionMinutes") val longestSessionMinutes: Int = 0
)
