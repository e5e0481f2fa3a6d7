/*
 * Sends a change-password request and turns the reply into a Result of the server message paired
 * with whether extras came back. Only an ApiSuccess is re-checked against its body code, rewrapped
 * and logged. Any other ApiResult goes straight to ResultUtils.valueOrThrow. Any throwable that
 * escapes ends as Result.failure.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.model.ApiResult
import app.network.model.ApiResultHelper
import app.network.model.ApiSuccess
import app.util.ResultUtils
import com.fenvarex.appdetox.qualitytime.core.network.model.request.ChangePasswordRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse

suspend fun QualityTimeApiClient.ChangePasswordSuspend(
    accessToken: String,
    oldPassword: String,
    newPassword: String
): Result<Pair<String, Boolean>> {
    return try {
        val service = qualityTimeApiService.get()
        val request = ChangePasswordRequest(currentPassword = oldPassword, newPassword = newPassword)
        var res: ApiResult<*> = service.changePassword(accessToken, request)
        if (res is ApiSuccess<*>) {
            val response = res.response
            res = try {
                val body = res.body as CommonResponse
                // 10000 is the server's success code; any other code is reported by its ErrorCode name
                if (body.code != 10000) {
                    // If no ErrorCode entry matches, firstOrNull gives null, so the exception then
                    // has no message.
                    throw Exception(ErrorCode.entries.firstOrNull { it.code == body.code }?.name)
                }
                // The Boolean is true only when extras is non-null. A null message fails the !!
                // and is turned into an error result by fromException below.
                ApiSuccess(body.message!! to (body.extras != null), response)
            } catch (e: Exception) {
                ApiResultHelper.fromException(e)
            }
            ApiResultHelper.logResult(res)
            ApiResultHelper.logError(res)
        }
        @Suppress("UNCHECKED_CAST")
        Result.success(ResultUtils.valueOrThrow(res) as Pair<String, Boolean>)
    } catch (fx: Throwable) {
        Result.failure(fx)
    }
}
