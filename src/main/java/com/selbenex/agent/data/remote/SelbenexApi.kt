package com.selbenex.agent.data.remote

import com.selbenex.agent.data.remote.dto.AccessRequestDto
import com.selbenex.agent.data.remote.dto.AppInstalledAlertDto
import com.selbenex.agent.data.remote.dto.AppSessionBatchDto
import com.selbenex.agent.data.remote.dto.ChildProfileDto
import com.selbenex.agent.data.remote.dto.DeviceLockResponseDto
import com.selbenex.agent.data.remote.dto.DeviceTelemetryReportDto
import com.selbenex.agent.data.remote.dto.EnrollDeviceRequestDto
import com.selbenex.agent.data.remote.dto.EnrollDeviceResponseDto
import com.selbenex.agent.data.remote.dto.ExtensionRequestCreateDto
import com.selbenex.agent.data.remote.dto.ExtensionRequestDto
import com.selbenex.agent.data.remote.dto.GrantsResponseDto
import com.selbenex.agent.data.remote.dto.GuardianDto
import com.selbenex.agent.data.remote.dto.LocationBatchSyncDto
import com.selbenex.agent.data.remote.dto.PolicyResponseDto
import com.selbenex.agent.data.remote.dto.PushTokenUpdateRequestDto
import com.selbenex.agent.data.remote.dto.SigningKeysDto
import com.selbenex.agent.data.remote.dto.SosLocationRequestDto
import com.selbenex.agent.data.remote.dto.SosResolveRequestDto
import com.selbenex.agent.data.remote.dto.SosSessionResponseDto
import com.selbenex.agent.data.remote.dto.SosTriggerRequestDto
import com.selbenex.agent.data.remote.dto.WeeklyReportDto
import com.selbenex.agent.updater.VersionManifest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The family server. Calls under `devices/me` authenticate with the device secret, the others
 * with the user's access token; the OkHttp interceptor adds either header, so no call takes one.
 * Every call returns the Response so callers can read the status code.
 */
interface SelbenexApi {

    // ---- Pairing ----
    @POST("devices/enroll")
    suspend fun enrollDevice(@Body request: EnrollDeviceRequestDto): Response<EnrollDeviceResponseDto>

    @GET("devices/me")
    suspend fun getDeviceMe(): Response<ChildProfileDto>

    @PUT("devices/me/push-token")
    suspend fun updatePushToken(@Body request: PushTokenUpdateRequestDto): Response<Unit>

    // ---- Signed policy, pause and grants ----
    @GET("devices/me/signing-keys")
    suspend fun getDeviceSigningKeys(): Response<SigningKeysDto>

    @GET("policy/active")
    suspend fun getActivePolicy(): Response<PolicyResponseDto>

    @GET("devices/me/policy")
    suspend fun getDevicePolicy(): Response<PolicyResponseDto>

    @GET("devices/me/lock")
    suspend fun getDeviceLock(): Response<DeviceLockResponseDto>

    @GET("children/{childId}/grants")
    suspend fun getPolicyGrants(@Path("childId") childId: String): Response<GrantsResponseDto>

    @GET("devices/me/grants")
    suspend fun getDeviceGrants(): Response<GrantsResponseDto>

    // ---- Child profile, reports, guardians ----
    @GET("children/me")
    suspend fun getMyChildRecord(): Response<ChildProfileDto>

    @GET("children/me/reports/weekly")
    suspend fun getMyWeeklyReport(): Response<WeeklyReportDto>

    @GET("devices/me/reports/weekly")
    suspend fun getDeviceWeeklyReport(): Response<WeeklyReportDto>

    @GET("children/me/guardians")
    suspend fun getGuardians(): Response<List<GuardianDto>>

    // ---- Requests to the guardians ----
    @GET("children/{childId}/extension-requests")
    suspend fun getMyExtensionRequests(@Path("childId") childId: String): Response<List<ExtensionRequestDto>>

    @GET("devices/me/extension-requests")
    suspend fun getDeviceExtensionRequests(): Response<List<ExtensionRequestDto>>

    @POST("children/{childId}/extension-requests")
    suspend fun createExtensionRequest(
        @Path("childId") childId: String,
        @Body request: ExtensionRequestCreateDto
    ): Response<ExtensionRequestDto>

    @POST("devices/me/extension-requests")
    suspend fun createDeviceExtensionRequest(@Body request: ExtensionRequestCreateDto): Response<ExtensionRequestDto>

    @POST("devices/me/app-access-requests")
    suspend fun createAppAccessRequest(@Body request: AccessRequestDto): Response<Unit>

    @POST("devices/me/website-access-requests")
    suspend fun createWebsiteAccessRequest(@Body request: AccessRequestDto): Response<Unit>

    // ---- SOS ----
    @POST("devices/me/sos")
    suspend fun triggerSos(@Body request: SosTriggerRequestDto): Response<SosSessionResponseDto>

    @POST("devices/me/sos/resolve")
    suspend fun resolveSos(@Body request: SosResolveRequestDto): Response<SosSessionResponseDto>

    @GET("devices/me/sos/active")
    suspend fun getActiveSos(): Response<SosSessionResponseDto>

    @POST("devices/me/sos/location")
    suspend fun sendSosLocation(@Body request: SosLocationRequestDto): Response<SosSessionResponseDto>

    // ---- Telemetry ----
    @POST("devices/me/apps/installed")
    suspend fun reportNewAppInstalled(@Body alert: AppInstalledAlertDto): Response<Unit>

    @POST("devices/me/telemetry/usage")
    suspend fun uploadUsage(@Body report: DeviceTelemetryReportDto): Response<Unit>

    @POST("devices/me/telemetry/app-sessions")
    suspend fun uploadAppSessions(@Body batch: AppSessionBatchDto): Response<Unit>

    @POST("devices/me/telemetry/locations")
    suspend fun uploadLocations(@Body batch: LocationBatchSyncDto): Response<Unit>

    // ---- App update ----
    @GET("app/version")
    suspend fun getVersionManifest(): Response<VersionManifest>
}
