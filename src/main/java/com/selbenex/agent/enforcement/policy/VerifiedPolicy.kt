package com.selbenex.agent.enforcement.policy

import com.selbenex.agent.data.remote.dto.CompiledPolicyDto

/**
 * A verified policy ready for consumption by enforcement modules,
 * holding its version and compiled contents.
 */
data class VerifiedPolicy(
    val version: Int,
    val compiled: CompiledPolicyDto
)
