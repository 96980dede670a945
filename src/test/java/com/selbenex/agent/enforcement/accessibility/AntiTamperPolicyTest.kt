/*
 * Checks which window texts count as tampering. detect takes the text and whether it comes from
 * settings, and returns the kind of attempt or null. The local helper passes true for settings
 * unless told otherwise, so most cases here are read as settings screens.
 */
package com.selbenex.agent.enforcement.accessibility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AntiTamperPolicyTest {
    private fun detect(text: String, settings: Boolean = true) = AntiTamperPolicy.INSTANCE.detect(text, settings)

    @Test
    fun blocksTamperingInSettingsOnly() {
        assertEquals(TamperAttempt.FORCE_STOP, detect("Force stop? If you force stop an app, it may misbehave. Cancel OK"))
        assertEquals(TamperAttempt.FACTORY_RESET, detect("System > Reset options > Erase all data (factory reset)"))
        assertEquals(TamperAttempt.APP_SETTINGS, detect("Selbenex Kids  Uninstall  Storage & cache"))
        // The same force-stop text outside settings is ignored.
        assertNull(detect("Force stop? Cancel OK", settings = false))
    }

    @Test
    fun leavesHarmlessPagesAlone() {
        // the activation prompt that enrolment itself needs
        assertNull(detect("Activate this device admin app? Selbenex Kids. Cancel Activate"))
        // another app's info page: "tiktok" holds no OK button
        assertNull(detect("App info TikTok Open Force stop Notifications"))
        assertNull(detect("Selbenex Kids version 1.4"))
        // Unlike the activation prompt, a deactivation prompt naming the app counts as tampering
        // with its settings.
        assertEquals(TamperAttempt.APP_SETTINGS, detect("Deactivate this device admin app? Selbenex Kids"))
    }
}
