/*
 * Unit tests for PolicyVerifier, using an Ed25519 key generated per test instance. Each document
 * is signed over a SignedDocuments payload that binds tenant, child, version or day, key id and
 * canonical JSON. It is then passed with a key map to policy() or grants(), and the Verified
 * result is checked. A policy must also be at or above the applied version, and grants must be for
 * an allowed day.
 */
package com.selbenex.agent.enforcement.policy

import com.selbenex.agent.core.crypto.SignedDocuments
import com.selbenex.agent.data.remote.dto.GrantsResponseDto
import com.selbenex.agent.data.remote.dto.PolicyResponseDto
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.bouncycastle.util.encoders.Hex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.security.SecureRandom
import java.util.Base64

class PolicyVerifierTest {
    private val private = Ed25519PrivateKeyParameters(SecureRandom())
    /**
     * Maps key id to the raw public key in unpadded URL-safe base64, the form the verifier is
     * given.
     */
    private val keys = mapOf("k1" to Base64.getUrlEncoder().withoutPadding().encodeToString(private.generatePublicKey().encoded))
    private val docs = SignedDocuments.INSTANCE
    private val verifier = PolicyVerifier()

    /**
     * Signatures are hex strings over the exact payload bytes.
     */
    private fun sign(message: ByteArray): String =
        Ed25519Signer().run { init(true, private); update(message, 0, message.size); Hex.toHexString(generateSignature()) }

    private fun policy(version: Int, canonical: String) =
        PolicyResponseDto("child", version, canonical, sign(docs.policyPayload("tenant", "child", version, "k1", canonical)), "k1")

    @Test
    fun acceptsASignedPolicyAtOrAboveTheAppliedVersion() {
        val accepted = verifier.policy(policy(7, "{\"mode\":\"BLOCKLIST\",\"blocked_apps\":[\"com.game\"]}"), "tenant", "child", keys, 7)
        assertEquals(7, (accepted as Verified.Accepted).value.version)
        // Version 7 against an applied 7 is accepted, while 6 is refused with this exact message.
        assertEquals(Verified.Refused("version 6 is older than the applied 7"), verifier.policy(policy(6, "{}"), "tenant", "child", keys, 7))
    }

    @Test
    fun refusesChangedBytesUnknownKeysAndOtherIds() {
        val signed = policy(3, "{}")
        // Each case changes one thing in a validly signed policy: the canonical bytes, a key id
        // missing from the map, the child id, or a signature that is not hex. A null applied
        // version leaves only the signature and ids to decide.
        assertTrue(verifier.policy(signed.copy(compiledCanonical = "{\"mode\":\"ALLOWLIST\"}"), "tenant", "child", keys, null) is Verified.Refused)
        assertTrue(verifier.policy(signed.copy(signingKeyId = "k2"), "tenant", "child", keys, null) is Verified.Refused)
        assertTrue(verifier.policy(signed, "tenant", "another child", keys, null) is Verified.Refused)
        assertTrue(verifier.policy(signed.copy(signature = " "), "tenant", "child", keys, null) is Verified.Refused)
    }

    @Test
    fun readsGrantsOnlyForAnAllowedDay() {
        val canonical = "{\"daily\":30.9,\"note\":\"x\"}"
        val grants = GrantsResponseDto("2026-12-16", canonical, sign(docs.grantPayload("tenant", "child", "2026-12-16", "k1", canonical)), "k1")
        // The daily value 30.9 comes back as 30 and the non-numeric note entry is dropped.
        assertEquals(Verified.Accepted(mapOf("daily" to 30)), verifier.grants(grants, "tenant", "child", keys, setOf("2026-12-16")))
        // A valid signature is still refused when the grant's day is not in the allowed set.
        assertTrue(verifier.grants(grants, "tenant", "child", keys, setOf("2026-12-17")) is Verified.Refused)
    }
}
