/*
 * Checks the stored session. An enrollment must survive into a new SessionManager over the same
 * application and count as logged in. It must also wipe the signing-key pins and applied policy
 * version left by earlier state. clearSession must undo all of this. A second test shows that pins
 * keep the first key given for each id, and a third that ISO-8601 timestamps parse to epoch
 * milliseconds or to null.
 */
package com.selbenex.agent.core.storage

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class SessionManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun storesAPairingThatANewInstanceReadsAndCountsAsLoggedIn() = runBlocking {
        val first = SessionManager(app)
        // Instances over one application share storage, so the test first clears whatever is
        // there.
        first.clearSession()
        first.pinPolicySigningKeys(mapOf("old" to "key"))
        first.saveAppliedPolicyVersion(9)
        assertFalse(first.isLoggedIn.first())

        // Saving an enrollment must drop the pins and version set just above, as the checks on the
        // new instance show.
        first.saveEnrollment("device-1", "child-1", "tenant-1", "secret-1", 1_234L)

        val again = SessionManager(app)
        assertTrue(again.isEnrolledFast())
        assertEquals(listOf("device-1", "child-1", "tenant-1", "secret-1"),
            listOf(again.getDeviceId(), again.getChildId(), again.getTenantId(), again.getDeviceSecret()))
        assertEquals(1_234L, again.getUsageStartAt())
        // an earlier enrollment's pins and version floor are gone
        assertTrue(again.getPolicySigningKeys().isEmpty())
        assertNull(again.getAppliedPolicyVersion())
        // a paired device holds a secret, no access token
        assertNull(again.getAccessToken())
        assertTrue(again.isLoggedIn.first())

        again.clearSession()
        assertFalse(again.isLoggedIn.first())
        // A fresh instance also reports not enrolled, so the clear reached storage, not only this
        // instance.
        assertFalse(SessionManager(app).isEnrolledFast())
    }

    @Test
    fun pinsKeepTheFirstKeyForAnId() = runBlocking {
        val session = SessionManager(app)
        session.clearSession()
        session.pinPolicySigningKeys(mapOf("k1" to "a=="))
        // k1 is already pinned, so its new value b== is ignored while the new id k2 is added.
        session.pinPolicySigningKeys(mapOf("k1" to "b==", "k2" to "c"))
        assertEquals(mapOf("k1" to "a==", "k2" to "c"), session.getPolicySigningKeys())
    }

    @Test
    fun parsesIsoTimestampsWithAndWithoutOffsets() {
        // 1_700_000_000_000 ms is 22:13:20 UTC on that date.
        assertEquals(1_700_000_000_000L, SessionManager.parseIsoTimestamp("2023-11-14T22:13:20Z"))
        // Local 00:13:20 at +02:00 is 22:13:20 UTC the day before, the same instant.
        assertEquals(1_700_000_000_000L, SessionManager.parseIsoTimestamp("2023-11-15T00:13:20+02:00"))
        // Only the first three of the six fractional digits count: .123456 adds 123 ms.
        assertEquals(1_700_000_000_123L, SessionManager.parseIsoTimestamp("2023-11-14T22:13:20.123456Z"))
        assertNull(SessionManager.parseIsoTimestamp("yesterday"))
        // Blank text yields null, like any text that is not a timestamp.
        assertNull(SessionManager.parseIsoTimestamp(" "))
    }
}
