/*
 * Gson shape that wraps app usage sessions in one JSON "sessions" array.
 */
package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AppSessionBatchDto(
    @SerializedName("sessions")
    val sessions: List<AppSessionItemDto>
)
