/*
 * Gson fills this from the enroll reply's JSON. Every field except enrolled_at is declared
 * non-null, and together they carry the device, child and tenant ids, capability and device
 * secret.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

data class EnrollDeviceResponseDto(
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("child_id") val childId: String,
    @SerializedName("tenant_id") val tenantId: String,
    @SerializedName("capability") val capability: String,
    @SerializedName("device_secret") val deviceSecret: String,
    @SerializedName("enrolled_at") val enrolledAt: String? = null,
)
