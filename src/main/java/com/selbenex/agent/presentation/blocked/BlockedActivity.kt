package com.selbenex.agent.presentation.blocked

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.selbenex.agent.R
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.repository.`DashboardRepositoryImpl$loadCachedContacts$type$1`
import com.selbenex.agent.domain.model.ActivePolicy
import com.selbenex.agent.domain.model.AgeCategory
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import com.selbenex.agent.enforcement.sos.SosManager
import com.selbenex.agent.enforcement.usage.ScreenTimeTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.PolicyRepository
import unnamed.ScreenUsageRepository
import unnamed.SettingsRepository
import unnamed.SosRepository
import unnamed.SubmitExtensionRequest
import unnamed.confirmedContactsFlow
import unnamed.profileFlow

/**
 * The screen the enforcement opens over a blocked app, website or device state. It reads the
 * block from the intent extras, owns the request dialogs, and closes itself once a newer policy
 * lifts the block (syncPolicyState on every policy emission).
 */
class BlockedActivity : ComponentActivity() {

    internal val policyEnforcementManager: PolicyEnforcementManager by lazy(PolicyEnforcementManagerInjector(this, null, null))
    internal val screenTimeTracker: ScreenTimeTracker by lazy(ScreenTimeTrackerInjector(this, null, null))
    internal val sessionManager: SessionManager by lazy(SessionManagerInjector(this, null, null))
    internal val sosManager: SosManager by lazy(SosManagerInjector(this, null, null))
    internal val sosRepository: SosRepository by lazy(SosRepositoryInjector(this, null, null))
    internal val screenUsageRepository: ScreenUsageRepository by lazy(ScreenUsageRepositoryInjector(this, null, null))
    internal val requestExtraTimeUseCase by lazy { SubmitExtensionRequest(screenUsageRepository.childRepository.api, sessionManager) }
    internal val requestAppAccessUseCase: PolicyRepository by lazy(PolicyRepositoryInjector(this, null, null))
    internal val requestWebsiteAccessUseCase: SettingsRepository by lazy(SettingsRepositoryInjector(this, null, null))

    internal val _ageCategory = MutableStateFlow(AgeCategory.UNKNOWN)
    internal val _confirmedContacts = MutableStateFlow<List<SosContact>>(emptyList())

    // The block being shown; a new intent (singleTask) replaces it and starts a new baseline.
    private val blockedPackage = mutableStateOf("")
    private val reason = mutableStateOf("")
    private val scheduleName = mutableStateOf("")
    private val pauseUntil = mutableStateOf<String?>(null)
    private val allowedApps = mutableStateOf<List<String>>(emptyList())
    private val initialPolicyState = mutableStateOf<ActivePolicy?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        readBlock(intent)
        lifecycleScope.launch { requestAppAccessUseCase.childRepository.profileFlow().collect(AgeCategoryCollector(this@BlockedActivity)) }
        lifecycleScope.launch { sosRepository.confirmedContactsFlow().collect(ConfirmedContactsCollector(this@BlockedActivity)) }
        setContent { MaterialTheme { BlockedContent() } }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readBlock(intent)
        initialPolicyState.value = null
    }

    private fun readBlock(intent: Intent) {
        blockedPackage.value = intent.getStringExtra(EXTRA_PACKAGE).orEmpty()
        reason.value = intent.getStringExtra(EXTRA_REASON).orEmpty()
        scheduleName.value = intent.getStringExtra(EXTRA_SCHEDULE_NAME).orEmpty()
        pauseUntil.value = intent.getStringExtra(EXTRA_PAUSE_UNTIL)
        allowedApps.value = intent.getStringArrayListExtra(EXTRA_ALLOWED_APPS).orEmpty()
        // Contacts come as the same JSON list the session stores; the SOS repository refreshes them.
        intent.getStringExtra(EXTRA_CONTACTS)?.let { json ->
            runCatching { Gson().fromJson<List<SosContact>>(json, `DashboardRepositoryImpl$loadCachedContacts$type$1`().type) }
                .getOrNull()?.let { _confirmedContacts.value = it }
        }
    }

    @Composable
    private fun BlockedContent() {
        val currentPolicy = policyEnforcementManager.currentPolicy.collectAsState()
        LaunchedEffect(currentPolicy.value) {
            syncPolicyState(initialPolicyState, blockedPackage, currentPolicy, reason, scheduleName)
        }
        val contacts = _confirmedContacts.collectAsState()
        val ageCategory = _ageCategory.collectAsState()
        val isSubmittingRequest = remember { mutableStateOf(false) }
        val showTimeRequestDialog = remember { mutableStateOf(false) }
        val showAccessRequestDialog = remember { mutableStateOf(false) }
        // The app (package, name) or the website (domain, "") the access dialog asks for.
        val accessTarget = remember { mutableStateOf(Pair("", "")) }
        val isWebsiteRequest = remember { mutableStateOf(false) }

        BlockedScreen(
            blockedPackage = blockedPackage.value,
            reason = reason.value,
            scheduleName = scheduleName.value,
            pauseUntilEpochMs = pauseUntil.value,
            allowedApps = allowedApps.value,
            emergencyContacts = contacts.value,
            ageCategory = ageCategory.value,
            onGoHome = { navigateToHomeScreen() },
            onRequestMoreTime = { showTimeRequestDialog.value = true },
            onRequestAppAccess = { pkg, name ->
                accessTarget.value = Pair(pkg, name)
                isWebsiteRequest.value = false
                showAccessRequestDialog.value = true
            },
            onRequestWebsiteAccess = { domain ->
                accessTarget.value = Pair(domain, "")
                isWebsiteRequest.value = true
                showAccessRequestDialog.value = true
            },
            onSafeAppClick = { pkg -> packageManager.getLaunchIntentForPackage(pkg)?.let { startActivity(it) } },
            onOpenDialer = { startActivity(Intent(Intent.ACTION_DIAL)) },
            onOpenMessages = {
                startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_APP_MESSAGING))
            },
            onCallEmergency = { startActivity(sosManager.dialIntent()) },
            onCallContact = { phone -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))) },
            emergencyNumber = sosManager.emergencyNumber(),
        )

        if (showTimeRequestDialog.value) {
            TimeRequestDialog(isSubmittingRequest, showTimeRequestDialog)
        }
        if (showAccessRequestDialog.value) {
            val (target, appName) = accessTarget.value
            AccessRequestDialog(
                title = if (isWebsiteRequest.value) {
                    stringResource(R.string.blocked_dialog_website_title, target)
                } else {
                    stringResource(R.string.blocked_dialog_app_title, appName)
                },
                isSubmittingRequest = isSubmittingRequest,
                showAccessRequestDialog = showAccessRequestDialog,
            ) { message ->
                if (isWebsiteRequest.value) {
                    requestWebsiteAccess(target, message, isSubmittingRequest, showAccessRequestDialog)
                } else {
                    requestAppAccess(target, appName, message, isSubmittingRequest, showAccessRequestDialog)
                }
            }
        }
    }

    @Composable
    private fun TimeRequestDialog(
        isSubmittingRequest: MutableState<Boolean>,
        showTimeRequestDialog: MutableState<Boolean>,
    ) {
        val minutes = remember { mutableIntStateOf(TIME_OPTIONS[0]) }
        val reqReason = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { if (!isSubmittingRequest.value) showTimeRequestDialog.value = false },
            title = { Text(stringResource(R.string.blocked_dialog_time_title)) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TIME_OPTIONS.forEach { option ->
                            FilterChip(
                                selected = minutes.intValue == option,
                                onClick = { minutes.intValue = option },
                                label = { Text(stringResource(R.string.blocked_dialog_minutes, option)) }
                            )
                        }
                    }
                    OutlinedTextField(
                        value = reqReason.value,
                        onValueChange = { reqReason.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.blocked_dialog_reason_label)) }
                    )
                }
            },
            confirmButton = {
                TextButton(
                    enabled = !isSubmittingRequest.value,
                    onClick = {
                        isSubmittingRequest.value = true
                        lifecycleScope.launch {
                            requestExtraTime(minutes.intValue, reqReason.value.trim(), isSubmittingRequest, showTimeRequestDialog)
                        }
                    }
                ) { Text(stringResource(R.string.blocked_dialog_send)) }
            },
            dismissButton = {
                TextButton(onClick = { showTimeRequestDialog.value = false }) {
                    Text(stringResource(R.string.blocked_dialog_cancel))
                }
            }
        )
    }

    @Composable
    private fun AccessRequestDialog(
        title: String,
        isSubmittingRequest: MutableState<Boolean>,
        showAccessRequestDialog: MutableState<Boolean>,
        send: suspend (String) -> Unit,
    ) {
        val childMsg = remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { if (!isSubmittingRequest.value) showAccessRequestDialog.value = false },
            title = { Text(title) },
            text = {
                OutlinedTextField(
                    value = childMsg.value,
                    onValueChange = { childMsg.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.blocked_dialog_message_label)) }
                )
            },
            confirmButton = {
                TextButton(
                    enabled = !isSubmittingRequest.value,
                    onClick = {
                        isSubmittingRequest.value = true
                        lifecycleScope.launch { send(childMsg.value) }
                    }
                ) { Text(stringResource(R.string.blocked_dialog_send)) }
            },
            dismissButton = {
                TextButton(onClick = { showAccessRequestDialog.value = false }) {
                    Text(stringResource(R.string.blocked_dialog_cancel))
                }
            }
        )
    }

    /** Leaves the blocked app for the launcher and closes this screen. */
    fun navigateToHomeScreen() {
        startActivity(
            Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }

    companion object {
        const val EXTRA_PACKAGE = "blocked_package"
        const val EXTRA_REASON = "reason"
        /** The schedule's name, or the blocked domain for website reasons. */
        const val EXTRA_SCHEDULE_NAME = "schedule_name"
        const val EXTRA_PAUSE_UNTIL = "pause_until"
        const val EXTRA_ALLOWED_APPS = "allowed_apps"
        const val EXTRA_CONTACTS = "emergency_contacts"

        private val TIME_OPTIONS = listOf(15, 30, 60)
    }
}
