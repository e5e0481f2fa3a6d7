/*
 * Wraps a remote ApiService so that callers receive a Kotlin Result instead of a raw ApiResult
 * reply. Each method gets the service from the Provider when it is called, makes one request and
 * checks the reply envelope: code 10000 counts as success, and any other code becomes a failure
 * whose message is the name of the matching ErrorCode. The first six methods do this check inline
 * and call handleResult and reportResult. fetchCommands calls checkResult and logResult. The
 * remaining calls switch to Dispatchers.IO and pass the reply to one of the two private
 * updateProgressPrint extensions at the end.
 */
package app.network.calls

import api.ApiService
import apiresult.ApiResult
import apiresult.apiErrorOf
import apiresult.checkResult
import apiresult.logResult
import apiresult.ApiSuccess
import apiresult.apiFailure
import apiresult.handleResult
import apiresult.reportResult
import app.model.ResponseBase
import com.fenvarex.appdetox.qualitytime.core.model.DeviceActivationEntity
import com.fenvarex.appdetox.qualitytime.core.model.DeviceCommandEntity
import com.fenvarex.appdetox.qualitytime.core.model.IftttTrigger
import com.fenvarex.appdetox.qualitytime.core.model.RestoreReportsEntity
import com.fenvarex.appdetox.qualitytime.core.model.RestoreUnlocksCountsEntity
import com.fenvarex.appdetox.qualitytime.core.model.UnlocksCountEntity
import com.fenvarex.appdetox.qualitytime.core.model.UsageReportEntity
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceLoginRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.ResetPasswordRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.SendUnlocksCountsRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.SendUsageReportsRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.DeviceActivationResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.GetCommandsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.RestoreReportsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.RestoreUnlocksCountsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.UserResponse
import javax.inject.Provider
import app.lock.model.ErrorCode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import results.unwrapResult
import util.unwrap

/**
 * The service is held as a Provider, so building this client does not fetch an ApiService; every
 * method calls get() right before its request.
 */
class QualityTimeApiClient(
    val qualityTimeApiService: Provider<ApiService>
) {
    //register device
    suspend fun registerDevice(request: DeviceRegistrationRequest): Result<DeviceActivationEntity> {
        return coroutineScope {
            // runCatching catches any throw from the service call, from unwrapResult or from the
            // final cast, and returns it as Result.failure instead of letting it escape.
            runCatching {
                val res = qualityTimeApiService.get().registerDevice(request)
                // Only a successful transport reply is inspected. Any other ApiResult goes to
                // unwrapResult unchanged, and handleResult and reportResult are not called for it.
                val mapped = if (res is ApiSuccess<*>) {
                    // any code other than 10000 fails with the name of the matching ErrorCode
                    val result = try {
                        // If the body has another type, this line throws ClassCastException, and
                        // the catch below turns it into apiFailure in the same way as a bad code.
                        val body = res.body as DeviceActivationResponse
                        if (body.code != 10000) {
                            // If no ErrorCode has this code, find returns null, so the Exception
                            // carries a null message.
                            throw Exception(ErrorCode.entries.find { it.code == body.code }?.name)
                        }
                        // data!! throws on a null data, so a code-10000 reply without data also
                        // ends as apiFailure. The rebuilt ApiSuccess keeps the original response.
                        ApiSuccess(body.data!!, res.response)
                    } catch (e: Exception) {
                        apiFailure(e)
                    }
                    // Both hooks run on the rewritten result, success or failure, in this order
                    // and before it is unwrapped.
                    handleResult(result)
                    reportResult(result)
                    result
                } else {
                    res
                }
                // The cast expects unwrapResult to return the payload stored in the ApiSuccess
                // above. Any other type throws inside runCatching and becomes a failure.
                unwrapResult(mapped) as DeviceActivationEntity
            }
        }
    }

    //reset password
    suspend fun resetPassword(email: String): Result<String> {
        // Follows the same flow as registerDevice, but the payload is the reply's message text
        // rather than its data.
        return coroutineScope {
            runCatching {
                // The email is wrapped in ResetPasswordRequest. The two-argument resetPassword
                // further down passes email and password separately and checks the reply through
                // updateProgressPrint instead.
                val res = qualityTimeApiService.get().resetPassword(ResetPasswordRequest(email))
                val mapped = if (res is ApiSuccess<*>) {
                    val result = try {
                        val body = res.body as CommonResponse
                        if (body.code != 10000) {
                            throw Exception(ErrorCode.entries.find { it.code == body.code }?.name)
                        }
                        // A reply with code 10000 and message "sent" yields ApiSuccess("sent"). A
                        // null message makes !! throw, and the catch turns that into apiFailure.
                        ApiSuccess(body.message!!, res.response)
                    } catch (e: Exception) {
                        apiFailure(e)
                    }
                    handleResult(result)
                    reportResult(result)
                    result
                } else {
                    res
                }
                unwrapResult(mapped) as String
            }
        }
    }

    /**
     * The four time and id arguments go to the service unchanged. Nothing here checks that
     * startTime comes before endTime or how sinceTime relates to them.
     */
    suspend fun restoreReports(
        deviceId: String,
        startTime: Long,
        endTime: Long,
        sinceTime: Long
    ): Result<Pair<RestoreReportsEntity?, Boolean>> {
        return coroutineScope {
            runCatching {
                val res = qualityTimeApiService.get()
                    .restoreReports(deviceId, startTime, endTime, sinceTime)
                val mapped = if (res is ApiSuccess<*>) {
                    val result = try {
                        val body = res.body as RestoreReportsResponse
                        if (body.code != 10000) {
                            throw Exception(ErrorCode.entries.find { it.code == body.code }?.name)
                        }
                        // Unlike registerDevice and fetchUser, data may be null here. The Boolean
                        // is true only when the reply carries extras.
                        ApiSuccess(body.data to (body.extras != null), res.response)
                    } catch (e: Exception) {
                        apiFailure(e)
                    }
                    handleResult(result)
                    reportResult(result)
                    result
                } else {
                    res
                }
                // This cast is checked at runtime only as Pair. The element types are not checked,
                // so a payload of the wrong type would fail later, where the first element is
                // read.
                @Suppress("UNCHECKED_CAST")
                unwrapResult(mapped) as Pair<RestoreReportsEntity?, Boolean>
            }
        }
    }

    /**
     * Mirrors restoreReports for unlock counts and passes the same four arguments through
     * unchecked.
     */
    suspend fun restoreUnlocksCounts(
        deviceId: String,
        startTime: Long,
        endTime: Long,
        sinceTime: Long
    ): Result<Pair<RestoreUnlocksCountsEntity?, Boolean>> {
        return coroutineScope {
            runCatching {
                val res = qualityTimeApiService.get()
                    .restoreUnlocksCounts(deviceId, startTime, endTime, sinceTime)
                val mapped = if (res is ApiSuccess<*>) {
                    val result = try {
                        val body = res.body as RestoreUnlocksCountsResponse
                        if (body.code != 10000) {
                            throw Exception(ErrorCode.entries.find { it.code == body.code }?.name)
                        }
                        // As in restoreReports, a null data is kept, and the flag only records
                        // whether extras were sent.
                        ApiSuccess(body.data to (body.extras != null), res.response)
                    } catch (e: Exception) {
                        apiFailure(e)
                    }
                    handleResult(result)
                    reportResult(result)
                    result
                } else {
                    res
                }
                @Suppress("UNCHECKED_CAST")
                unwrapResult(mapped) as Pair<RestoreUnlocksCountsEntity?, Boolean>
            }
        }
    }

    /**
     * Unlike the restore calls, data is forced with !!, so a success here always holds a non-null
     * UserEntity.
     */
    suspend fun fetchUser(userId: String): Result<Pair<UserEntity, Boolean>> {
        return coroutineScope {
            runCatching {
                val res = qualityTimeApiService.get().getUser(userId)
                val mapped = if (res is ApiSuccess<*>) {
                    val result = try {
                        val body = res.body as UserResponse
                        if (body.code != 10000) {
                            throw Exception(ErrorCode.entries.find { it.code == body.code }?.name)
                        }
                        // Code 10000 with a user and non-null extras gives (user, true). With null
                        // extras it gives (user, false). With null data it gives a failure.
                        ApiSuccess(body.data!! to (body.extras != null), res.response)
                    } catch (e: Exception) {
                        apiFailure(e)
                    }
                    handleResult(result)
                    reportResult(result)
                    result
                } else {
                    res
                }
                @Suppress("UNCHECKED_CAST")
                unwrapResult(mapped) as Pair<UserEntity, Boolean>
            }
        }
    }

    /**
     * The list is sent as given, even when empty. It is wrapped in SendUnlocksCountsRequest, and
     * deviceId goes to the service as a separate argument.
     */
    suspend fun sendUnlocksCounts(
        deviceId: String,
        unlockCounts: List<UnlocksCountEntity>
    ): Result<Pair<String, Boolean>> {
        return coroutineScope {
            runCatching {
                val res = qualityTimeApiService.get()
                    .sendUnlocksCounts(deviceId, SendUnlocksCountsRequest(unlockCounts))
                val mapped = if (res is ApiSuccess<*>) {
                    val result = try {
                        val body = res.body as CommonResponse
                        if (body.code != 10000) {
                            throw Exception(ErrorCode.entries.find { it.code == body.code }?.name)
                        }
                        // A reply with code 10000, message "ok" and no extras yields ("ok",
                        // false). A missing message becomes a failure.
                        ApiSuccess(body.message!! to (body.extras != null), res.response)
                    } catch (e: Exception) {
                        apiFailure(e)
                    }
                    handleResult(result)
                    reportResult(result)
                    result
                } else {
                    res
                }
                @Suppress("UNCHECKED_CAST")
                unwrapResult(mapped) as Pair<String, Boolean>
            }
        }
    }


    /**
     * Runs on Dispatchers.IO. The return type is not written here: it is inferred from whichever
     * updateProgressPrint overload fits the service's return type.
     */
    suspend fun syncPreferences(
        authorization: String,
        key: String,
        value: String
    ) = withContext(Dispatchers.IO) {
        // The three strings are passed in this order. All three are String, so the compiler cannot
        // catch two of them being swapped.
        qualityTimeApiService.get().syncPreferences(authorization, key, value)
            .updateProgressPrint()
    }

    suspend fun sendStringsRequest(
        authorization: String,
        key: String,
        value: String
    ) = withContext(Dispatchers.IO) {
        // Same shape as syncPreferences, except that a different service endpoint is called.
        qualityTimeApiService.get().sendStringsRequest(authorization, key, value)
            .updateProgressPrint()
    }

    /**
     * Takes a device id rather than an authorization string. Otherwise it is the same IO switch
     * and envelope check.
     */
    suspend fun fetchDeviceStatus(deviceId: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().fetchDeviceStatus(deviceId)
            .updateProgressPrint()
    }

    /**
     * The email and password are passed to the service as is. A rejected login comes back as a
     * failed Result, not as a throw.
     */
    suspend fun loginWithCredentials(email: String, password: String) =
        withContext(Dispatchers.IO) {
            qualityTimeApiService.get().loginWithCredentials(email, password).updateProgressPrint()
        }

    /**
     * The ArrayList of IftttTrigger.Server goes to the service as given, without being wrapped in
     * a request object.
     */
    suspend fun uploadUsageList(authorization: String, screenTimeJsonArray: ArrayList<IftttTrigger.Server>) =
        withContext(Dispatchers.IO) {
            qualityTimeApiService.get().uploadUsageList(authorization, screenTimeJsonArray)
                .updateProgressPrint()
        }

    /**
     * Returns a Result instead of throwing: a failure from the service call, the cast of the body
     * or unwrap becomes Result.failure. Cancellation is rethrown rather than returned as a failure,
     * so it propagates to the caller. This method does not switch dispatcher, so
     * it runs on the caller's context.
     */
    suspend fun fetchCommands(authorization: String) =
        runCatching {
            // Typed as ApiResult<*> so that the success branch can replace it with a failed result
            // through one variable.
            val commandsResult: ApiResult<*> = qualityTimeApiService.get().fetchCommands(authorization)
            var result: ApiResult<*> = commandsResult
            // A reply that is not an ApiSuccess skips checkResult and logResult and goes straight
            // to unwrap.
            if (commandsResult is ApiSuccess<*>) {
                result = try {
                    val body = commandsResult.body as GetCommandsResponse
                    // 10000 is the success code; any other code fails with the matching ErrorCode name
                    if (body.code != 10000) {
                        val errorCode = ErrorCode.entries.firstOrNull { it.code == body.code }
                        throw Exception(errorCode?.name)
                    }
                    // body.data is not forced here, so a null list gets past this step. The cast
                    // to the non-null List after unwrap then throws on null, and runCatching turns
                    // that into a failure.
                    ApiSuccess(body.data, commandsResult.response)
                } catch (e: Exception) {
                    // The exception goes to apiErrorOf, not the apiFailure used by the first six
                    // methods, and its result replaces commandsResult.
                    apiErrorOf(e)
                }
                // checkResult runs before logResult, and both see the rewritten result.
                checkResult(result)
                logResult(result)
            }
            @Suppress("UNCHECKED_CAST")
            unwrap(result) as List<DeviceCommandEntity>
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Same IO switch and envelope check as the other thin calls. Only the authorization string is
     * sent.
     */
    suspend fun deleteAccount(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().deleteAccount(authorization).updateProgressPrint()
    }

    /**
     * The whole DeviceLoginRequest is sent as given. Its Result type follows from the
     * updateProgressPrint overload that matches the service's reply.
     */
    suspend fun loginDevice(loginRequest: DeviceLoginRequest) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().loginDevice(loginRequest).updateProgressPrint()
    }

    /**
     * Takes the same DeviceRegistrationRequest type as registerDevice and pairDevice, but checks
     * the reply through updateProgressPrint instead of inline.
     */
    suspend fun updateDevice(regRequest: DeviceRegistrationRequest) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().updateDevice(regRequest).updateProgressPrint()
    }

    /**
     * Thin IO call. Any envelope code other than 10000 becomes a failed Result.
     */
    suspend fun fetchUserSettings(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().fetchUserSettings(authorization).updateProgressPrint()
    }

    /**
     * Thin IO call with the same checks as fetchUserSettings.
     */
    suspend fun fetchAppList(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().fetchAppList(authorization).updateProgressPrint()
    }

    /**
     * The arguments are passed through without any conversion: duration is an Int, startTime a
     * Long and sessionStartTime a String.
     */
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

    /**
     * Thin IO call; removing the device is entirely up to the service.
     */
    suspend fun removeDevice(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().removeDevice(authorization).updateProgressPrint()
    }

    /**
     * Same request type as updateDevice. Only the service endpoint differs.
     */
    suspend fun pairDevice(regRequest: DeviceRegistrationRequest) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().pairDevice(regRequest).updateProgressPrint()
    }

    /**
     * Thin IO call with the usual envelope check.
     */
    suspend fun fetchGoalsList(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().fetchGoalsList(authorization).updateProgressPrint()
    }

    /**
     * Takes the same four parameters in the same order as recordAppUsage. Only the service method
     * differs.
     */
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

    /**
     * Mirrors recordScreenTime, and its three Long values can be swapped without any compile
     * error.
     */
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

    /**
     * Thin IO call with the usual envelope check.
     */
    suspend fun fetchBlockedApps(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().fetchBlockedApps(authorization).updateProgressPrint()
    }

    /**
     * The list is wrapped in SendUnlocksCountsRequest, the same request type that
     * sendUnlocksCounts builds.
     */
    suspend fun syncBlockedApps(
        authorization: String,
        deletedBlockedAppListJsonArray: List<UnlocksCountEntity>
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().syncBlockedApps(
            authorization,
            SendUnlocksCountsRequest(deletedBlockedAppListJsonArray)
        ).updateProgressPrint()
    }

    /**
     * The list is wrapped in SendUsageReportsRequest before sending.
     */
    suspend fun syncAppList(
        authorization: String,
        appListJsonArray: List<UsageReportEntity>
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().syncAppList(
            authorization,
            SendUsageReportsRequest(appListJsonArray)
        ).updateProgressPrint()
    }

    /**
     * displayName, ageGroup and yearOfBirth may be null and are passed on as null. gender must be
     * given.
     */
    suspend fun updateProfile(
        authorization: String,
        displayName: String?,
        ageGroup: Int?,
        gender: String,
        yearOfBirth: Int?
    ) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get()
            .updateProfile(authorization, displayName, ageGroup, gender, yearOfBirth)
            .updateProgressPrint()
    }

    /**
     * The six String arguments go to the service in exactly this order, so reordering the
     * parameters would still compile.
     */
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

    /**
     * Thin IO call with the usual envelope check.
     */
    suspend fun logoutDevice(authorization: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().logoutDevice(authorization).updateProgressPrint()
    }

    /**
     * Overloads the one-argument resetPassword. This version goes through updateProgressPrint and
     * has its Result type inferred from there.
     */
    suspend fun resetPassword(email: String, password: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().resetPassword(email, password).updateProgressPrint()
    }

    /**
     * category is an Int and is passed as given, along with the other text fields.
     */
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
     * No authorization string is passed here; only the command id and ackToken are sent.
     */
    suspend fun acknowledgeCommand(commandId: Int, ackToken: String) = withContext(Dispatchers.IO) {
        qualityTimeApiService.get().acknowledgeCommand(commandId, ackToken).updateProgressPrint()
    }

    // The checks the calls above make, for any reply: code 10000 and a data give the data and
    // whether extras came back; anything else gives a failed Result.
    private fun <T : Any> ApiResult<ResponseBase<T?>>.updateProgressPrint(): Result<Pair<T, Boolean>> = runCatching {
        // data is the ResponseBase envelope of the ApiSuccess, and data.data is its payload. The T
        // : Any bound lets the !! below narrow T? to T.
        var result: ApiResult<*> = this
        // Only a successful transport reply is rewritten. Any other result is sent straight to
        // unwrap without being checked or logged.
        if (this is ApiSuccess) {
            result = try {
                // Code 10000 with payload x and null extras yields (x, false). Any other code
                // throws here and becomes apiErrorOf.
                if (data.code != 10000) {
                    throw Exception(ErrorCode.entries.find { it.code == data.code }?.name)
                }
                // A null payload makes !! throw, so a success never carries a null first element.
                ApiSuccess(data.data!! to (data.extras != null), response)
            } catch (e: Exception) {
                apiErrorOf(e)
            }
            checkResult(result)
            logResult(result)
        }
        // Only Pair is checked at runtime. The element types rely on the declared receiver type.
        @Suppress("UNCHECKED_CAST")
        unwrap(result) as Pair<T, Boolean>
    }

    // An activation reply (login, registration) gives the activation itself.
    @JvmName("activation")
    private fun ApiResult<DeviceActivationResponse>.updateProgressPrint(): Result<DeviceActivationEntity> =
        (this as ApiResult<ResponseBase<DeviceActivationEntity?>>).updateProgressPrint().map { it.first }
}
