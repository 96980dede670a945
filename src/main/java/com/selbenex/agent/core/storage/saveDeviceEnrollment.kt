/*
 * Writes a device enrollment into the preferences: device, child and tenant ids, device secret and
 * usage start time, with roles fixed to child and device.
 */
package com.selbenex.agent.core.storage

import androidx.datastore.preferences.core.MutablePreferences

/**
 * The roles set and tenant id overwrite whatever saveSession stored, and the usage start time is
 * set unconditionally, unlike setUsageStartAtIfUnset.
 */
fun MutablePreferences.saveDeviceEnrollment(
    deviceId: String,
    childId: String,
    tenantId: String,
    deviceSecret: String,
    usageStartAt: Long,
) {
    set(SessionManager.KEY_DEVICE_ID, deviceId)
    set(SessionManager.KEY_CHILD_ID, childId)
    set(SessionManager.KEY_TENANT_ID, tenantId)
    set(SessionManager.KEY_DEVICE_SECRET, deviceSecret)
    set(SessionManager.KEY_ROLES, setOf("child", "device"))
    set(SessionManager.KEY_USAGE_START_AT, usageStartAt)
    // A new enrollment drops policy state kept from any earlier one.
    remove(SessionManager.KEY_POLICY_SIGNING_KEYS)
    remove(SessionManager.KEY_APPLIED_POLICY_VERSION)
    remove(SessionManager.KEY_LAST_SYNC_TIMESTAMP)
}
