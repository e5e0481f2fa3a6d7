/*
 * Asks the server to check an email address and returns its message as a Result<String>. An
 * ApiSuccess is unwrapped, its CommonResponse code is checked and the outcome is logged.
 * Non-success results skip that step and reach ResultUtils.valueOrThrow directly. No access token
 * is sent with this request.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.model.ApiResult
import app.network.model.ApiResultHelper
import app.network.model.ApiSuccess
import app.util.ResultUtils
import com.fenvarex.appdetox.qualitytime.core.network.model.request.CheckEmailRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse

suspend fun QualityTimeApiClient.CheckEmailSuspend(
    email: String
): Result<String> {
    return try {
        val service = qualityTimeApiService.get()
        val request = CheckEmailRequest(email = email)
        var res: ApiResult<*> = service.checkEmail(request)
        if (res is ApiSuccess<*>) {
            val response = res.response
            res = try {
                // A body of another type throws ClassCastException here, and the catch below turns
                // it into an error result instead of letting it propagate.
                val body = res.body as CommonResponse
                // 10000 is the server's success code; any other code is reported by its ErrorCode name
                if (body.code != 10000) {
                    throw Exception(ErrorCode.entries.firstOrNull { it.code == body.code }?.name)
                }
                ApiSuccess(body.message!!, response)
            } catch (e: Exception) {
                ApiResultHelper.fromException(e)
            }
            ApiResultHelper.logResult(res)
            ApiResultHelper.logError(res)
        }
        // Whatever valueOrThrow throws, including a failed String cast, is caught below and
        // returned as Result.failure.
        Result.success(ResultUtils.valueOrThrow(res) as String)
    } catch (fx: Throwable) {
        Result.failure(fx)
    }
}
