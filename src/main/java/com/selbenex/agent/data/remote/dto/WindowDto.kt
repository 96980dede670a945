/*
 * Holds one named time window that Gson reads from JSON, with each key matching its property name.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The from and to bounds stay raw strings, and an explicit JSON null still leaves a list null
 * despite its empty default.
 */
data class WindowDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("from") val from: String? = null,
    @SerializedName("to") val to: String? = null,
    @SerializedName("days") val days: List<Int>? = emptyList(),
    @SerializedName("allow") val allow: List<String>? = emptyList(),
    @SerializedName("deny") val deny: List<String>? = emptyList()
)
