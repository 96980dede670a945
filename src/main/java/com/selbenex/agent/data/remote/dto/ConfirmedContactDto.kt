package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * One confirmed contact with its slot, phone number and verification state.
 */
data class ConfirmedContactDto(
    @SerializedName("id") val id: String,
    @SerializedName("slot") val slot: Int? = 1,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("relationship") val relationship: String? = null,
    @SerializedName("verified") val verified: Boolean = true,
)
