package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** A guardian of the child. */
data class GuardianDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("is_primary_contact") val isPrimaryContact: Boolean? = false,
)
