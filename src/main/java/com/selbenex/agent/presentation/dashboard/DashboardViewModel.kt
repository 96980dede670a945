package com.selbenex.agent.presentation.dashboard

import android.app.Application
import android.os.Build
import androidx.lifecycle.ViewModel
import com.selbenex.agent.domain.model.ActivePolicy
import com.selbenex.agent.domain.model.AgeCategory
import com.selbenex.agent.domain.model.DailyUsageSummary
import com.selbenex.agent.enforcement.admin.DeviceAdminManager
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import com.selbenex.agent.enforcement.sos.SosManager
import com.selbenex.agent.enforcement.sos.SosState
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.DashboardUiState
import unnamed.DeviceRepository
import unnamed.LocationSource
import unnamed.NotificationRepository
import unnamed.PolicyRepository
import unnamed.ScreenUsageRepository
import unnamed.SosService

/** The dashboard's state and the actions its tabs, cards and dialogs call. */
class DashboardViewModel(
    @JvmField val application: Application,
    private val screenUsageRepository: ScreenUsageRepository,
    private val policyRepository: PolicyRepository,
    private val notificationRepository: NotificationRepository,
    private val deviceRepository: DeviceRepository,
    private val policyEnforcementManager: PolicyEnforcementManager,
    private val screenTimeTracker: ScreenTimeTracker,
    private val deviceAdminManager: DeviceAdminManager,
    private val locationSource: LocationSource,
    private val sosManager: SosManager,
    private val sosService: SosService,
) : ViewModel() {
    @JvmField
    val mutableUiState = MutableStateFlow(initialState())

    @JvmField
    val uiState: StateFlow<DashboardUiState> = mutableUiState.asStateFlow()

    private fun initialState() = DashboardUiState(
        "", "", "", "", DailyUsageSummary(), ActivePolicy(), emptyList<Any>(), emptyList<Any>(),
        true, false, false, false, null, false, false,
        false, false, false, false, false, false, false, false, false, false,
        Build.MANUFACTURER ?: "", false, false, false, SosState(), "", emptyList<Any>(),
        AgeCategory.UNKNOWN, emptyList<Any>(), emptyList<Any>(),
    )
}
