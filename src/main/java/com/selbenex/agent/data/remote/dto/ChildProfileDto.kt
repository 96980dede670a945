/*
 * Gson model of a child profile: identifiers, display name, age band, enrolment time kept as a
 * string, and a GuardianDto list.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Fields default to null or an empty list but stay nullable, so readers must also handle explicit
 * JSON nulls.
 */
data class ChildProfileDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("tenant_id")
    val tenantId: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null,
    @SerializedName("age_band")
    val ageBand: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("guardians")
    val guardians: List<GuardianDto>? = emptyList(),
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("enrolled_at")
    val enrolledAt: String? = null,
)
