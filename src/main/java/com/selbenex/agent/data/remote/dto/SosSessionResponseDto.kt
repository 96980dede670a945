/*
 * Gson reads an SOS session reply into this class: id, status and trigger, flags for acknowledged,
 * created, joined and duplicate, and how many guardians were notified.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SosSessionResponseDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("trigger")
    val trigger: String? = null,
    @SerializedName("acknowledged")
    val acknowledged: Boolean? = false,
    @SerializedName("guardians_notified")
    val guardiansNotified: Int? = 0,
    @SerializedName("created")
    val created: Boolean? = false,
    @SerializedName("joined")
    val joined: Boolean? = false,
    @SerializedName("duplicate")
    val duplicate: Boolean? = false
)
