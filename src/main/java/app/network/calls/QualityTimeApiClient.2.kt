package app.network.calls

import api.ApiService
import apiresult.ApiResult
import apiresult.ApiSuccess
import apiresult.apiErrorOf
import apiresult.checkResult
import apiresult.logResult
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceLoginRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.GetCommandsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lock.model.ErrorCode
import util.unwrap

/**
 * Every call resolves the service through get() at call time instead of holding one instance. All
 * methods except fetchCommands switch to Dispatchers.IO, so callers may invoke them from the main
 * thread.
 */
class QualityTimeApiClient(
    private val qualityTimeApiService: e6.a_2<ApiService>
) {

    suspend fun syncPreferences(
        authorization: String,
        key: String,
        value: String
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().syncPreferences(authorization, key, value)
            .updateProgressPrint()
    }

    suspend fun sendStringsRequest(
        authorization: String,
        key: String,
        value: String
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().sendStringsRequest(authorization, key, value)
            .updateProgressPrint()
    }

    suspend fun fetchDeviceStatus(deviceId: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().fetchDeviceStatus(deviceId)
            .updateProgressPrint()
    }

    suspend fun loginWithCredentials(email: String, password: String) =
        withContext(Dispatchers.IO) {
            qualityTimeApiService.get().loginWithCredentials(email, password).updateProgressPrint()
        }

    suspend fun uploadUsageList(authorization: String, screenTimeJsonArray: ArrayList<String>) =
        withContext(Dispatchers.IO) {
            qualityTimeApiService.get().uploadUsageList(authorization, screenTimeJsonArray)
                .updateProgressPrint()
        }

    /**
     * Returns a Result instead of throwing: a failure from the service call, the cast of the body
     * or unwrap becomes Result.failure. Because runCatching catches every Throwable, cancellation
     * also arrives as a failure instead of propagating. This method does not switch dispatcher, so
     * it runs on the caller's context.
     */
    suspend fun fetchCommands(authorization: String) =
        runCatching {
            val commandsResult: ApiResult<*> = qualityTimeApiService.get().fetchCommands(authorization)
            // A non-success result from the service is passed straight to unwrap below, without
            // the checkResult and logResult calls.
            var result: ApiResult<*> = commandsResult
            if (commandsResult is ApiSuccess<*>) {
                result = try {
                    // If the body is not a GetCommandsResponse, the ClassCastException is caught
                    // below and turned into an error result.
                    val body = commandsResult.body as GetCommandsResponse
                    // 10000 is the success code; any other code fails with the matching ErrorCode name
                    if (body.code != 10000) {
                        // A code with no matching ErrorCode gives a null name, so the exception
                        // carries a null message.
                        val errorCode = ErrorCode.entries.firstOrNull { it.code == body.code }
                        throw Exception(errorCode?.name)
                    }
                    // Only the data payload is kept as the success body, paired with the original
                    // response.
                    ApiSuccess(body.data, commandsResult.response)
                } catch (e: Exception) {
                    // Any exception in this block, including the failed-code one above, becomes an
                    // error result rather than escaping.
                    apiErrorOf(e)
                }
                // These run only when the service call itself succeeded, on either the rewrapped
                // data or the error built from a bad code.
                checkResult(result)
                logResult(result)
            }
            // A result whose body is not a List fails here with a ClassCastException, which
            // runCatching captures.
            unwrap(result) as List<*>
        }

    suspend fun deleteAccount(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().deleteAccount(authorization).updateProgressPrint()
    }

    suspend fun loginDevice(loginRequest: DeviceLoginRequest) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().loginDevice(loginRequest).updateProgressPrint()
    }

    suspend fun registerDevice(regRequest: DeviceRegistrationRequest) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().registerDevice(regRequest).updateProgressPrint()
    }

    suspend fun updateDevice(regRequest: DeviceRegistrationRequest) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().updateDevice(regRequest).updateProgressPrint()
    }

    suspend fun fetchUserSettings(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().fetchUserSettings(authorization).updateProgressPrint()
    }

    suspend fun fetchAppList(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().fetchAppList(authorization).updateProgressPrint()
    }

    suspend fun reportUsageSession(
        authorization: String,
        packageName: String,
        startTime: Long,
        appName: String,
        duration: Int,
        sessionStartTime: String,
        desc: String
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().reportUsageSession(
            authorization,
            packageName,
            startTime,
            appName,
            duration,
            sessionStartTime,
            desc
        ).updateProgressPrint()
    }

    suspend fun removeDevice(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().removeDevice(authorization).updateProgressPrint()
    }

    suspend fun pairDevice(regRequest: DeviceRegistrationRequest) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().pairDevice(regRequest).updateProgressPrint()
    }

    suspend fun fetchGoalsList(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().fetchGoalsList(authorization).updateProgressPrint()
    }

    suspend fun recordScreenTime(
        authorization: String,
        totalScreenTime: Long,
        reportedSince: Long,
        screenTimeOnS: Long
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().recordScreenTime(
            authorization,
            totalScreenTime,
            reportedSince,
            screenTimeOnS
        ).updateProgressPrint()
    }

    suspend fun recordAppUsage(
        authorization: String,
        totalScreenTime: Long,
        reportedSince: Long,
        screenTimeOnS: Long
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().recordAppUsage(
            authorization,
            totalScreenTime,
            reportedSince,
            screenTimeOnS
        ).updateProgressPrint()
    }

    suspend fun fetchBlockedApps(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().fetchBlockedApps(authorization).updateProgressPrint()
    }

    suspend fun syncBlockedApps(
        authorization: String,
        deletedBlockedAppListJsonArray: ArrayList<String>
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().syncBlockedApps(
            authorization,
            deletedBlockedAppListJsonArray
        ).updateProgressPrint()
    }

    suspend fun syncAppList(
        authorization: String,
        appListJsonArray: ArrayList<String>
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().syncAppList(
            authorization,
            appListJsonArray
        ).updateProgressPrint()
    }

    suspend fun updateProfile(
        authorization: String,
        displayName: String,
        ageGroup: Int?,
        gender: String,
        yearOfBirth: Int?
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get()
            .updateProfile(authorization, displayName, ageGroup, gender, yearOfBirth)
            .updateProgressPrint()
    }

    suspend fun createAccount(
        loginType: String,
        email: String,
        accessToken: String,
        fullName: String,
        deviceId: String,
        deviceName: String
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().createAccount(
            loginType, email, accessToken, fullName, deviceId, deviceName
        ).updateProgressPrint()
    }

    suspend fun logoutDevice(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().logoutDevice(authorization).updateProgressPrint()
    }

    suspend fun resetPassword(email: String, password: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().resetPassword(email, password).updateProgressPrint()
    }

    suspend fun submitFeedback(
        authorization: String,
        subject: String,
        category: Int,
        content: String
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().submitFeedback(
            authorization,
            subject,
            category,
            content
        ).updateProgressPrint()
    }

    /**
     * This call takes the ack token in place of an authorization header value.
     */
    suspend fun acknowledgeCommand(commandId: Int, ackToken: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().acknowledgeCommand(commandId, ackToken).updateProgressPrint()
    }
}
