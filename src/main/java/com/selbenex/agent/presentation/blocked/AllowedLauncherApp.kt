/*
 * Pairs package and display names with dialer, messages and emergency flags that default to false.
 */
package com.selbenex.agent.presentation.blocked

data class AllowedLauncherApp(
    val packageName: String,
    val displayName: String,
    val isDialer: Boolean = false,
    val isMessages: Boolean = false,
    val isEmergency: Boolean = false
)
