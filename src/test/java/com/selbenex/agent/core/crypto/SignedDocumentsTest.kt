/*
 * Checks Ed25519 verification of signed policy documents. Each test instance makes a fresh key
 * pair and signs with Bouncy Castle. The code under test must accept only the exact payload bytes
 * under the matching public key. A second test checks that the hex verifier refuses a key of the
 * wrong length.
 */
package com.selbenex.agent.core.crypto

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import org.bouncycastle.util.encoders.Hex
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.security.SecureRandom
import java.util.Base64

class SignedDocumentsTest {
    private val private = Ed25519PrivateKeyParameters(SecureRandom())
    /**
     * The public key is passed as unpadded URL-safe Base64 of its 32 raw bytes, the form verify
     * takes.
     */
    private val publicB64Url = Base64.getUrlEncoder().withoutPadding().encodeToString(private.generatePublicKey().encoded)

    private fun sign(message: ByteArray): String {
        val signer = Ed25519Signer()
        signer.init(true, private)
        signer.update(message, 0, message.size)
        // Signatures are hex-encoded, which is what both verify and verifyHex expect.
        return Hex.toHexString(signer.generateSignature())
    }

    @Test
    fun verifiesOnlyTheSignedPayloadUnderTheSignersKey() {
        val docs = SignedDocuments.INSTANCE
        val lock = docs.lockPayload("tenant", "child", "k1", "{\"paused\":true}")
        val signature = sign(lock)
        assertTrue(docs.verify(lock, signature, publicB64Url))
        // the same fields as a grant carry another domain tag
        assertFalse(docs.verify(docs.grantPayload("tenant", "child", "k1", "{\"paused\":true}", ""), signature, publicB64Url))
        // Changing one value in the signed JSON changes the payload bytes, so the old signature no
        // longer fits.
        assertFalse(docs.verify(docs.lockPayload("tenant", "child", "k1", "{\"paused\":false}"), signature, publicB64Url))
        val otherKey = Base64.getUrlEncoder().withoutPadding().encodeToString(Ed25519PrivateKeyParameters(SecureRandom()).generatePublicKey().encoded)
        assertFalse(docs.verify(lock, signature, otherKey))
        // A signature that is not hex must yield false rather than throw.
        assertFalse(docs.verify(lock, "not hex", publicB64Url))
    }

    @Test
    fun hexVerifierRefusesAShortKey() {
        val signature = sign("hello".toByteArray())
        val keyHex = Hex.toHexString(private.generatePublicKey().encoded)
        assertTrue(Ed25519Verifier.INSTANCE.verifyHex("hello", signature, keyHex))
        // Dropping the first two hex characters leaves a 31-byte key instead of 32, which must be
        // refused.
        assertFalse(Ed25519Verifier.INSTANCE.verifyHex("hello", signature, keyHex.substring(2)))
    }
}
