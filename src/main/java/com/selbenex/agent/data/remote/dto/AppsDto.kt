/*
 * Gson model of two string lists read from the JSON keys "allow" and "deny".
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AppsDto(
    @SerializedName("allow")
    val allow: List<String>? = emptyList(),
    @SerializedName("deny")
    val deny: List<String>? = emptyList(),
)
