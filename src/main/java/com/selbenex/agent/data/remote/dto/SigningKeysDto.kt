package com.selbenex.agent.data.remote.dto

import com.google.gson.annotations.SerializedName

/** The family's policy signing keys: key id to base64url Ed25519 public key. */
data class SigningKeysDto(
    @SerializedName("public_keys") val publicKeys: Map<String, String>? = null,
)
