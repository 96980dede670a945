/*
 * One quiet window of a safe zone, which Gson reads from the days, from and to keys.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SosQuietWindowDto(
    @SerializedName("days")
    val days: List<Int>? = emptyList(),
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("to")
    val to: String? = null
)
