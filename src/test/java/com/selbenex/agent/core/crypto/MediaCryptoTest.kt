/*
 * Checks authenticated encryption of media bytes under keys derived from a password and salt: a
 * Base64 round trip, refusal of a wrong key, and refusal of input too short to hold the sealed
 * framing.
 */
package com.selbenex.agent.core.crypto

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.crypto.AEADBadTagException

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class MediaCryptoTest {
    private val crypto = MediaCrypto.INSTANCE

    @Test
    fun roundTripsThroughBase64WithTheSameDerivedKey() {
        val data = ByteArray(100) { it.toByte() }
        val sealed = crypto.encryptToBase64(data, crypto.deriveKey("pw", "salt"))
        // 100 plaintext bytes become 128 sealed bytes, so sealing adds 28 bytes around the data.
        assertEquals(128, crypto.fromBase64(sealed).size)
        assertArrayEquals(data, crypto.decryptFromBase64(sealed, crypto.deriveKey("pw", "salt")))
    }

    @Test(expected = AEADBadTagException::class)
    fun refusesAnotherKey() {
        val sealed = crypto.encrypt(ByteArray(10), crypto.deriveKey("pw", "salt"))
        // A different salt derives a different key, so the authentication tag fails to match.
        crypto.decrypt(sealed, crypto.deriveKey("pw", "other salt"))
    }

    @Test(expected = IllegalArgumentException::class)
    fun refusesAPayloadShorterThanIvAndTag() {
        // 27 bytes is one short of the 28-byte overhead, so the input is refused before any
        // decryption.
        crypto.decrypt(ByteArray(27), crypto.deriveKey("pw", "salt"))
    }
}
