/*
 * Records a request for extra minutes, with its reason, status, creation time and the minutes
 * granted.
 */
package com.selbenex.agent.domain.model

import com.google.gson.annotations.SerializedName

/**
 * grantedMinutes is null unless a value is given, and status and createdAt are kept as plain
 * strings.
 */
data class ExtensionRequest(
    @SerializedName("id")              val id: String,
    @SerializedName("requestedMinutes") val requestedMinutes: Int,
    @SerializedName("grantedMinutes")  val grantedMinutes: Int? = null,
    @SerializedName("reason")          val reason: String,
    @SerializedName("status")          val status: String,
    @SerializedName("createdAt")       val createdAt: String
)
