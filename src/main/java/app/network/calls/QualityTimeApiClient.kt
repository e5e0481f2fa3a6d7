package app.network.calls

import api.ApiService
import apiresult.ApiSuccess
import apiresult.apiFailure
import apiresult.handleResult
import apiresult.reportResult
import com.fenvarex.appdetox.qualitytime.core.model.DeviceActivationEntity
import com.fenvarex.appdetox.qualitytime.core.model.RestoreReportsEntity
import com.fenvarex.appdetox.qualitytime.core.model.RestoreUnlocksCountsEntity
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.ResetPasswordRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.request.SendUnlocksCountsRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.DeviceActivationResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.RestoreReportsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.RestoreUnlocksCountsResponse
import com.fenvarex.appdetox.qualitytime.core.network.model.response.UserResponse
import di.Provider
import app.lock.model.ErrorCode
import kotlinx.coroutines.coroutineScope
import results.unwrapResult

/**
 * Each method calls get() on the provider when it runs, instead of keeping one service instance in
 * a field.
 */
class QualityTimeApiClient(
    private val qualityTimeApiService: Provider<ApiService>
) {
    //register device
    suspend fun registerDevice(request: DeviceRegistrationRequest): Result<DeviceActivationEntity> {
        return coroutineScope {
            runCatching {
                val res = qualityTimeApiService.get().registerDevice(request)
                val mapped = if (res is ApiSuccess<*>) {
                    // any code other than 10000 fails with the name of the matching ErrorCode
                    val result = try {
                        // A body of any other type throws ClassCastException here, and the catch
                        // below turns it into an apiFailure as well.
                        val body = res.body as DeviceActivationResponse
                        if (body.code != 10000) {
                            // When no ErrorCode entry has this code, the exception message is
                            // null.
                            throw Exception(ErrorCode.entries.find { it.code == body.code }?.name)
                        }
                        // The !! is inside the try, so a reply with code 10000 but no data becomes
                        // an apiFailure instead of escaping as a NullPointerException.
                        ApiSuccess(body.data!!, res.response)
                    } catch (e: Exception) {
                        apiFailure(e)
                    }
                    // handleResult and reportResult run only for replies that arrived as
                    // ApiSuccess, and they run on both the mapped success and the mapped failure.
                    handleResult(result)
                    reportResult(result)
                    result
                } else {
                    // A non-success reply is passed on as is, without handleResult or
                    // reportResult.
                    res
                }
                // Whatever unwrapResult throws is caught by runCatching and returned as a failed
                // Result, so callers get failures as values, not exceptions.
                unwrapResult(mapped) as DeviceActivationEntity
            }
        }
    }

    //reset password
    suspend fun resetPassword(email: String): Result<String> {
        return coroutineScope {
            runCatching {
                val res = qualityTimeApiService.get().resetPassword(ResetPasswordRequest(email))
                val mapped = if (res is ApiSuccess<*>) {
                    val result = try {
                        val body = res.body as CommonResponse
                        if (body.code != 10000) {
                            throw Exception(ErrorCode.entries.find { it.code == body.code }?.name)
                        }
                        // A success code without a message is turned into a failure by the catch.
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
                        // is true only when the reply carries pagination.
                        ApiSuccess(body.data to (body.pagination != null), res.response)
                    } catch (e: Exception) {
                        apiFailure(e)
                    }
                    handleResult(result)
                    reportResult(result)
                    result
                } else {
                    res
                }
                // At runtime only the Pair type is checked, not its elements.
                @Suppress("UNCHECKED_CAST")
                unwrapResult(mapped) as Pair<RestoreReportsEntity?, Boolean>
            }
        }
    }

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
                        // whether pagination was sent.
                        ApiSuccess(body.data to (body.pagination != null), res.response)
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
                        // Unlike the restore calls, a missing user is a failure rather than a null
                        // first value.
                        ApiSuccess(body.data!! to (body.pagination != null), res.response)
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

    suspend fun sendUnlocksCounts(
        deviceId: String,
        unlockCounts: List<Any>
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
                        // A reply with code 10000, message "ok" and no pagination yields ("ok",
                        // false). A missing message becomes a failure.
                        ApiSuccess(body.message!! to (body.pagination != null), res.response)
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
}
