/*
 * Holds a signed-in child's identity, roles and access and refresh tokens, each mapped by Gson to
 * a matching JSON key.
 */
package com.selbenex.agent.domain.model

import com.google.gson.annotations.SerializedName

/**
 * All six values must be supplied, because none has a default.
 */
data class ChildSession(
    @SerializedName("userId")       val userId: String,
    @SerializedName("tenantId")     val tenantId: String,
    @SerializedName("email")        val email: String,
    @SerializedName("roles")        val roles: List<String>,
    @SerializedName("accessToken")  val accessToken: String,
    @SerializedName("refreshToken") val refreshToken: String
)
