package com.selbenex.agent.enforcement.accessibility

import com.selbenex.agent.enforcement.sos.SosSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * Apply the volume-key SOS trigger toggle on the main handler whenever the SOS settings flow emits.
 */
internal class VolumeKeyTriggerCollector(private val service: SelbenexAccessibilityService) : FlowCollector<SosSettings> {
    override suspend fun emit(value: SosSettings) {
        // Emissions may arrive on any coroutine thread, so the toggle is posted to the main
        // handler; emit does not wait for it.
        service.mainHandler.post { service.applyVolumeKeyTrigger(value.volumeKeyTrigger) }
    }
}
