/*
 * Feeds a child-profile flow into the blocked screen by turning each successful profile's age band
 * into an age category on the activity's shared state.
 */
package com.selbenex.agent.presentation.blocked

import com.selbenex.agent.domain.model.AgeCategory
import com.selbenex.agent.domain.model.ChildProfile
import unnamed.DataResult
import kotlinx.coroutines.flow.FlowCollector
import unnamed.SuccessResult

internal class AgeCategoryCollector(private val activity: BlockedActivity) :
    FlowCollector<DataResult<ChildProfile>> {
    override suspend fun emit(value: DataResult<ChildProfile>) {
        // Any other result is ignored, so the last category stays in place.
        if (value is SuccessResult) {
            activity._ageCategory.value = AgeCategory.from(value.data.ageBand)
        }
    }
}
