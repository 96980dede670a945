/*
 * Runs one device-enrollment attempt and reports it to a flow collector: a loading marker first,
 * then a success or failure result. It reuses a stored push token or fetches one from Firebase
 * Messaging, then sends the normalized code and device details to the enrollment API. On success
 * it saves the returned identifiers and secret through the session manager, then tries to pin the
 * policy signing keys. Any exception outside the inner try blocks becomes a generic network
 * failure with no status code.
 */
package unnamed

import com.selbenex.agent.core.storage.SessionManager
import com.selbenex.agent.data.remote.dto.EnrollDeviceRequestDto
import com.selbenex.agent.data.remote.dto.EnrollDeviceResponseDto
import com.selbenex.agent.data.remote.dto.SigningKeysDto
import com.selbenex.agent.domain.model.ChildSession
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response

class DeviceEnrollmentEmitter(
    private val repository: SessionModule,
    private val code: String,
    private val deviceName: String,
    private val deviceModel: String
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(EnrollmentLoading)
        try {
            var fcmToken: String? = repository.sessionManager.getFcmToken()
            if (fcmToken == null || fcmToken.isBlank()) {
                // An unsuccessful token task resumes with null, and an exception here is also
                // turned into null, so enrollment still goes ahead without a token.
                fcmToken = try {
                    suspendCancellableCoroutine<String?> { cont ->
                        FirebaseMessaging.getInstance().token
                            .addOnCompleteListener { task ->
                                cont.resume(if (task.isSuccessful) task.result else null)
                            }
                    }
                } catch (e: Exception) {
                    null
                }
                // Only a non-blank fetched token is cached, so a blank or missing result is
                // fetched again on the next attempt.
                if (fcmToken != null && !fcmToken.isBlank()) {
                    repository.sessionManager.saveFcmToken(fcmToken)
                }
            }

            // For example " ab12 " becomes "AB12"; Locale.ROOT keeps the case mapping independent
            // of the device language.
            val normalizedCode = code.trim().uppercase(Locale.ROOT)
            val request = EnrollDeviceRequestDto(normalizedCode, deviceName, "android", deviceModel, "none", fcmToken)
            val response: Response<EnrollDeviceResponseDto> = repository.api.enrollDevice(request)
            val enrollResponse: EnrollDeviceResponseDto? = response.body()
            // A successful status with an empty body is also treated as a failure and reported
            // with that status code.
            if (!response.isSuccessful || enrollResponse == null) {
                val errorText: String? = try {
                    response.errorBody()?.string()
                } catch (e: Exception) {
                    null
                }
                // Uses the server's "detail" string from a JSON error body when there is one;
                // non-JSON text, a non-object body, or a missing, null or non-string detail all
                // leave message null.
                var message: String? = try {
                    if (errorText != null && !errorText.isBlank()) {
                        val json: JsonObject = JsonParser.parseString(errorText).asJsonObject
                        if (json.has("detail") && !json.get("detail").isJsonNull) {
                            json.get("detail").asString
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                if (message == null) {
                    // Fallback text chosen by HTTP status; for example a 409 with no detail gives
                    // the already-paired message, and any unlisted status gets the generic retry
                    // text.
                    message = when (response.code()) {
                        400 -> "That code is not valid, has expired, or has already been used."
                        404 -> "Enrollment code not found."
                        409 -> "This device is already paired with another child or family."
                        428 -> "Parental consent has not been recorded for this child yet."
                        else -> "Device setup failed. Please try again."
                    }
                }
                collector.emit(EnrollmentFailed(message, response.code()))
                return
            }

            // When the timestamp parser returns null, the local clock time is stored instead.
            val enrolledAt: Long =
                SessionManager.parseIsoTimestamp(enrollResponse.enrolledAt) ?: System.currentTimeMillis()
            // Enrollment is saved before the key fetch, so a failure in the later steps leaves the
            // device enrolled.
            repository.sessionManager.saveEnrollment(
                enrollResponse.deviceId,
                enrollResponse.childId,
                enrollResponse.tenantId,
                enrollResponse.deviceSecret,
                enrolledAt
            )

            // Failing to pin the signing keys does not fail the enrollment.
            try {
                val keys: SigningKeysDto? = repository.api.getDeviceSigningKeys().body()
                val publicKeys = keys?.publicKeys
                if (publicKeys != null) {
                    repository.sessionManager.pinPolicySigningKeys(publicKeys)
                }
            } catch (e: Exception) {
            }

            // The session is built from the response's child and tenant ids, with a fixed display
            // name and the roles child and device.
            val session = ChildSession(
                enrollResponse.childId,
                enrollResponse.tenantId,
                "Paired Device",
                listOf("child", "device"),
                "",
                ""
            )
            collector.emit(EnrollmentSucceeded(session))
        } catch (e: Exception) {
            // Reached for exceptions from the API call, the save or the session build; the null
            // code marks a failure that has no HTTP status.
            collector.emit(EnrollmentFailed("Hearthly could not be reached. Check your network.", null))
        }
    }
}
