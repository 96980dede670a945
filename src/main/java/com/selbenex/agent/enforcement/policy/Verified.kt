/*
 * A value is either Accepted, or Refused with a reason that fits any type.
 */
package com.selbenex.agent.enforcement.policy

sealed class Verified<out T> {
    data class Accepted<T>(val value: T) : Verified<T>()
    data class Refused(val reason: String) : Verified<Nothing>()
}
