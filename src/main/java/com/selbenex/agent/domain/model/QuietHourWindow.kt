package com.selbenex.agent.domain.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so Gson fills keys missing from JSON with these values.
 */
data class QuietHourWindow(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("start")
    val start: String = "21:00", // "HH:mm" 24h
    @SerializedName("end")
    val end: String = "07:00",   // "HH:mm" 24h
    @SerializedName("days")
    val days: List<Int> = emptyList(),
)
