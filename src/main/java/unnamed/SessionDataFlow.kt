/*
 * Three ChildRepository flows load the weekly usage report, the guardian list and the extension
 * requests. Each one emits LoadingState first and then picks an endpoint by whether the session
 * holds a non-blank access token. A 401 or 403 status goes to handleHttpError and ends the flow
 * with an ErrorState carrying that code. Other responses are mapped from DTOs into domain models,
 * with defaults filled in for missing fields.
 */
package unnamed

import com.selbenex.agent.domain.model.AppUsage
import com.selbenex.agent.domain.model.DailyUsageSummary
import com.selbenex.agent.domain.model.ExtensionRequest
import com.selbenex.agent.domain.model.Guardian
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits LoadingState first, then exactly one result. 401 and 403 produce ErrorState, as does a
 * failed call; an unsuccessful answer produces an all-zero summary.
 */
fun ChildRepository.weeklyReportFlow(): Flow<BlockState<DailyUsageSummary>> = flow {
    emit(BlockState.LoadingState)
    try {
        // A token selects the signed-in user's report; without one, the device-scoped report is
        // requested instead.
        val hasToken = !sessionManager.getAccessToken().isNullOrBlank()

        val response = if (hasToken) {
            api.getMyWeeklyReport()
        } else {
            api.getDeviceWeeklyReport()
        }

        // Auth failures are checked before the body is read, so handleHttpError always runs for
        // them and the status code reaches the ErrorState.
        if (response.code() == 401 || response.code() == 403) {
            handleHttpError(response.code())
            emit(BlockState.ErrorState("Device session expired or revoked.", response.code()))
            // Returning here keeps the promise of exactly one result after LoadingState.
            return@flow
        }

        val body = response.body()
        if (response.isSuccessful && body != null) {
            val total = body.totalMinutes ?: 0
            val buckets = body.buckets
            
            // screen bucket mapping
            val screenBucket = buckets?.find { it.bucket == "screen" }
            // find takes the first "screen" bucket only. With no such bucket, both the session
            // count and the longest session fall back to 0.
            val sessions = screenBucket?.sessions ?: 0
            val longest = screenBucket?.longestSessionMinutes ?: 0

            // apps mapping
            val topApps = buckets?.filter { it.bucket?.startsWith("app:") == true }?.map { app ->
                AppUsage(
                    packageName = app.bucket?.removePrefix("app:") ?: "",
                    displayName = app.bucket?.removePrefix("app:")?.substringAfterLast(".") ?: "",
                    usedMinutes = app.minutes ?: 0,
                    isBlocked = false
                )
            } ?: emptyList()

            // topApps keeps every "app:" bucket in response order. For example,
            // "app:org.sample.notes" gives packageName "org.sample.notes" and displayName "notes".
            // Each entry is marked isBlocked = false, and sessions fills pickupCount.
            emit(BlockState.LoadedState(DailyUsageSummary(
                totalMinutes = total,
                pickupCount = sessions,
                longestSessionMinutes = longest,
                appUsages = topApps
            )))
        } else {
            // Empty summary when the report is unsuccessful or has no body
            emit(BlockState.LoadedState(DailyUsageSummary(
                totalMinutes = 0,
                pickupCount = 0,
                longestSessionMinutes = 0,
                appUsages = emptyList()
            )))
        }
    } catch (e: Exception) {
        // A collector that stops or is cancelled gets its exception back; any other failure is
        // an error, not a day of no use
        if (e is CancellationException) throw e
        // Unlike the auth case, this ErrorState carries no status code.
        emit(BlockState.ErrorState("Could not load the weekly report: ${e.localizedMessage}"))
    }
}

/**
 * Emits LoadingState, then one list of guardians, or an ErrorState when the device is no longer
 * authorized.
 */
fun ChildRepository.guardiansFlow(): Flow<BlockState<List<Guardian>>> = flow {
    emit(BlockState.LoadingState)
    try {
        val hasToken = !sessionManager.getAccessToken().isNullOrBlank()

        // Only the token path fetches guardians. The device path calls getDeviceMe just to detect
        // a 401 or 403.
        if (hasToken) {
            val response = api.getGuardians()
            if (response.code() == 401 || response.code() == 403) {
                handleHttpError(response.code())
                emit(BlockState.ErrorState("Device removed by guardian.", response.code()))
                return@flow
            }
            if (response.isSuccessful && response.body() != null) {
                val dtoList = response.body()!!
                // A null or blank displayName becomes "Guardian". A null isPrimaryContact gives
                // "Family Guardian" with isPrimary false.
                emit(BlockState.LoadedState(dtoList.map { dto ->
                    Guardian(
                        id = dto.id ?: "",
                        name = dto.displayName?.takeUnless { it.isBlank() } ?: "Guardian",
                        role = if (dto.isPrimaryContact == true) "Primary Guardian" else "Family Guardian",
                        isPrimary = dto.isPrimaryContact ?: false
                    )
                }))
            } else {
                emit(BlockState.LoadedState(emptyList()))
            }
        } else {
            // Device context fallback
            val response = api.getDeviceMe()
            if (response.code() == 401 || response.code() == 403) {
                handleHttpError(response.code())
                emit(BlockState.ErrorState("Device removed by guardian.", response.code()))
                return@flow
            }
            // Device mode emits an empty guardian list
            emit(BlockState.LoadedState(emptyList()))
        }
    } catch (e: Exception) {
        // Here a failure is reported as an empty list, not as an error.
        emit(BlockState.LoadedState(emptyList()))
    }
}

/**
 * Emits LoadingState, then one list of extension requests, or an ErrorState on a 401 or 403.
 */
fun ChildRepository.extensionRequestsFlow(): Flow<BlockState<List<ExtensionRequest>>> = flow {
    emit(BlockState.LoadingState)
    try {
        val hasToken = !sessionManager.getAccessToken().isNullOrBlank()

        val response = if (hasToken) {
            // Child user mode
            val cid = childId()?.takeUnless { it.isBlank() } ?: return@flow emit(BlockState.LoadedState(emptyList()))
            api.getMyExtensionRequests(cid)
        } else {
            // Device mode
            api.getDeviceExtensionRequests()
        }

        if (response.code() == 401 || response.code() == 403) {
            handleHttpError(response.code())
            emit(BlockState.ErrorState("Device removed by guardian.", response.code()))
            return@flow
        }

        if (response.isSuccessful && response.body() != null) {
            // A missing state is read as "PENDING", while grantedMinutes stays nullable so that an
            // ungranted request keeps null.
            emit(BlockState.LoadedState(response.body()!!.map { dto ->
                ExtensionRequest(
                    id = dto.id ?: "",
                    requestedMinutes = dto.requestedMinutes ?: 0,
                    grantedMinutes = dto.grantedMinutes,
                    reason = dto.reason ?: "",
                    status = dto.state ?: "PENDING",
                    createdAt = dto.createdAt ?: ""
                )
            }))
        } else {
            emit(BlockState.LoadedState(emptyList()))
        }
    } catch (e: Exception) {
        // As with guardians, a thrown failure is shown as an empty list.
        emit(BlockState.LoadedState(emptyList()))
    }
}
