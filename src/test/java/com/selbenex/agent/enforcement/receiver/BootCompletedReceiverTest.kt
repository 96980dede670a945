/*
 * Checks that BootCompletedReceiver, on a locked-boot broadcast, starts the watchdog only while
 * the policy manager reports enforcement active. policyManager builds the Koin graph and pairs or
 * not. It waits for isEnforcementActive to match, then empties Robolectric's record of started
 * services, so the only start left to see is the receiver's.
 */
package com.selbenex.agent.enforcement.receiver

import android.app.Application
import android.content.Intent
import com.google.gson.Gson
import com.selbenex.agent.DeviceTestKoin
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import com.selbenex.agent.enforcement.service.SelbenexWatchdogService
import com.selbenex.agent.enforcement.sos.SosSettingsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class BootCompletedReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = DeviceTestKoin.backend()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun policyManager(pair: Boolean): PolicyEnforcementManager {
        val koin = DeviceTestKoin.start(app, backend, module {
            single { Gson() }
            single { SosSettingsStore(app, get()) }
            single { PolicyEnforcementManager(app, get(), get(), get(), get()) }
        })
        if (pair) DeviceTestKoin.pair(koin)
        val manager = koin.get<PolicyEnforcementManager>()
        // Polls up to 100 × 20 ms for the enforcement flag to match the pairing choice.
        repeat(100) { if (manager.isEnforcementActive != pair) Thread.sleep(20) }
        assertEquals(pair, manager.isEnforcementActive)
        // the policy manager itself starts or stops the watchdog when the session changes: let
        // that settle and forget it, so that only the receiver's start is seen
        Thread.sleep(300)
        // Each nextStartedService call removes the entry it returns, so this loop empties the
        // record.
        while (shadowOf(app).nextStartedService != null) continue
        return manager
    }

    @Test
    fun bootWithEnforcementActiveStartsTheWatchdog() {
        policyManager(pair = true)
        // onReceive is called directly, so the result does not depend on broadcast delivery.
        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED))
        assertEquals(SelbenexWatchdogService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun bootWithoutEnforcementLeavesTheWatchdogDown() {
        policyManager(pair = false)
        BootCompletedReceiver().onReceive(app, Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED))
        // Unpaired, the receiver must start nothing, so the emptied record stays empty.
        assertNull(shadowOf(app).nextStartedService)
    }
}
