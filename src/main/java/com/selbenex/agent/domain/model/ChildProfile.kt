/*
 * Describes a child's profile, tying its id and display name to an age band and a tenant.
 */
package com.selbenex.agent.domain.model

import com.google.gson.annotations.SerializedName

data class ChildProfile(
    @SerializedName("id")           val id: String,
    @SerializedName("displayName")  val displayName: String,
    @SerializedName("ageBand")      val ageBand: String,
    @SerializedName("tenantId")     val tenantId: String
)
