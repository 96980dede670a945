/*
 * Identifies a guardian by id and name, with role defaulting to "Guardian" and isPrimary to false.
 */
package com.selbenex.agent.domain.model

import com.google.gson.annotations.SerializedName

data class Guardian(
    @SerializedName("id")        val id: String,
    @SerializedName("name")      val name: String,
    @SerializedName("role")      val role: String = "Guardian",
    @SerializedName("isPrimary") val isPrimary: Boolean = false
)
