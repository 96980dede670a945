/*
 * Sealed set of reasons for a block, where each case carries only its own data and
 * DailyLimitReached is a single object with no fields.
 */
package com.selbenex.agent.enforcement.policy

sealed class BlockReason {
    data class AppRestricted(val packageName: String) : BlockReason()
    data class WebsiteRestricted(val domain: String, val url: String = "") : BlockReason()
    data class BedtimeActive(val windowName: String, val start: String, val end: String) : BlockReason()
    data class DevicePaused(val reason: String = "") : BlockReason()
    data object DailyLimitReached : BlockReason()
    data class UnsupportedBrowser(val packageName: String) : BlockReason()
}
