package com.selbenex.agent.enforcement.push

import android.util.Log
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.SelbenexApi
import com.selbenex.agent.data.remote.dto.PushTokenUpdateRequestDto
import com.selbenex.agent.enforcement.policy.PolicyEnforcementManager
import com.selbenex.agent.enforcement.screen.ScreenStreamService
import com.selbenex.agent.enforcement.sos.SosManager
import com.selbenex.agent.enforcement.worker.RemoteUnlockWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.resume

/**
 * Push messages from the family server, told apart by their "event" value: a remote unlock
 * unpairs the device (RemoteUnlockWorker), a policy change syncs the policy, and the SOS events
 * go to SosManager; a screen-stream request starts ScreenStreamService for its room. A new token is
 * saved and sent to the server.
 */
class SelbenexFirebaseMessagingService : FirebaseMessagingService(), KoinComponent {

    private val sessionManager: SessionManager by inject()
    private val api: SelbenexApi by inject()
    private val policyManager: PolicyEnforcementManager by inject()
    private val sosManager: SosManager by inject()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        scope.launch { sendToken(token, sessionManager, api) }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val event = data["event"]
        Log.i(TAG, "Push received: $event")
        when (event) {
            EVENT_REMOTE_UNLOCK -> WorkManager.getInstance(applicationContext).enqueueUniqueWork(
                RemoteUnlockWorker.WORK_NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequestBuilder<RemoteUnlockWorker>().build()
            )
            EVENT_POLICY_UPDATED -> scope.launch {
                try {
                    policyManager.sync()
                } catch (e: Exception) {
                    Log.w(TAG, "Policy sync after push failed: ${e.message}")
                }
            }
            EVENT_SCREEN_STREAM -> data["roomId"]?.let { ScreenStreamService.start(applicationContext, it) }
            else -> sosManager.onPush(data)
        }
    }

    companion object {
        private const val TAG = "SelbenexPush"
        const val EVENT_REMOTE_UNLOCK = "REMOTE_UNLOCK"
        const val EVENT_POLICY_UPDATED = "POLICY_UPDATED"
        const val EVENT_SCREEN_STREAM = "SCREEN_STREAM_START"

        /** Fetches the current token and sends it to the server when it changed; a failed fetch is only logged. */
        fun syncFcmToken(scope: CoroutineScope, sessionManager: SessionManager, api: SelbenexApi) {
            scope.launch {
                val token = try {
                    suspendCancellableCoroutine<String?> { cont ->
                        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                            cont.resume(if (task.isSuccessful) task.result else null)
                        }
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "No push token: ${e.message}")
                    null
                }
                if (token.isNullOrBlank() || token == sessionManager.getFcmToken()) return@launch
                sendToken(token, sessionManager, api)
            }
        }

        private suspend fun sendToken(token: String, sessionManager: SessionManager, api: SelbenexApi) {
            sessionManager.saveFcmToken(token)
            if (sessionManager.getDeviceSecret().isNullOrBlank()) return
            try {
                val response = api.updatePushToken(PushTokenUpdateRequestDto(token))
                if (!response.isSuccessful) Log.w(TAG, "Push token update returned ${response.code()}")
            } catch (e: Exception) {
                Log.w(TAG, "Push token update failed: ${e.message}")
            }
        }
    }
}
