/*
 * Tests SosSettings.fromPolicy, which turns the server's SosPolicyDto into settings. A zone
 * missing a coordinate is dropped and an unnamed zone gets a default name. Zone-based triggers
 * need at least one zone, phoneDarkMinutes has a floor, and an emergency number that is not plain
 * digits is dropped.
 */
package com.selbenex.agent.enforcement.sos

import com.selbenex.agent.data.remote.dto.SosAutoTriggersDto
import com.selbenex.agent.data.remote.dto.SosPolicyDto
import com.selbenex.agent.data.remote.dto.SosQuietWindowDto
import com.selbenex.agent.data.remote.dto.SosSafeZoneDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SosSettingsTest {
    private val allOn = SosAutoTriggersDto(geofenceExit = true, phoneDark = true, simChange = true)

    @Test
    fun keepsOnlyUsableZonesAndClampsThePolicy() {
        val settings = SosSettings.fromPolicy(
            SosPolicyDto(
                autoTriggers = allOn, emergencyNumber = "112", phoneDarkMinutes = 5,
                safeZones = listOf(
                    SosSafeZoneDto(null, 1.0, 2.0, 150, listOf(SosQuietWindowDto(listOf(0), "08:00", null))),
                    SosSafeZoneDto("Gran", 1.0, null, 150),
                ),
            ),
        )
        // The unnamed zone survives under the default name but without its window, whose end time
        // is null; the zone with no longitude is dropped.
        assertEquals(listOf(SafeZone("Safe zone", 1.0, 2.0, 150)), settings.safeZones)
        assertTrue(settings.geofenceExit && settings.phoneDark && settings.simChange)
        // The policy's 5 minutes comes back as 10.
        assertEquals(10, settings.phoneDarkMinutes)
        assertEquals("112", settings.emergencyNumberOverride)
    }

    @Test
    fun zoneTriggersNeedAZoneAndOddNumbersAreDropped() {
        // With no zones, geofenceExit and phoneDark are turned off while simChange, which needs no
        // zone, stays on.
        val settings = SosSettings.fromPolicy(SosPolicyDto(autoTriggers = allOn, emergencyNumber = "+44 999", safeZones = null))
        assertFalse(settings.geofenceExit || settings.phoneDark)
        assertTrue(settings.simChange)
        // A number with a plus sign and a space does not become an override.
        assertNull(settings.emergencyNumberOverride)
        // A null policy gives the default settings.
        assertEquals(SosSettings(), SosSettings.fromPolicy(null))
    }
}
