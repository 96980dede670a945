/*
 * Copies each successfully loaded contact list into the blocked activity's confirmed-contacts
 * state.
 */
package com.selbenex.agent.presentation.blocked

import unnamed.DataResult
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SuccessResult

internal class ConfirmedContactsCollector(private val activity: BlockedActivity) :
    FlowCollector<DataResult<List<SosContact>>> {
    override suspend fun emit(value: DataResult<List<SosContact>>) {
        // Results that are not successes leave the previous list untouched.
        if (value is SuccessResult) activity._confirmedContacts.value = value.data
    }
}
