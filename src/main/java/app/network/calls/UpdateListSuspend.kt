/*
 * Sends a list payload with an access token and reports the server message as a Result<String>.
 * The ApiSuccess branch validates the CommonResponse code, swaps in a new success or error result,
 * then logs it. Exceptions inside or outside that branch end as Result.failure.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.model.ApiResult
import app.network.model.ApiResultHelper
import app.network.model.ApiSuccess
import app.util.ResultUtils
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse

suspend fun QualityTimeApiClient.UpdateListSuspend(
    accessToken: String,
    listPayLoad: List<*>
): Result<String> {
    return try {
        val service = qualityTimeApiService.get()
        // The list is passed through as List<*>, so its element type is not checked here.
        var res: ApiResult<*> = service.updateList(accessToken, listPayLoad)
        if (res is ApiSuccess<*>) {
            val response = res.response
            res = try {
                val body = res.body as CommonResponse
                // 10000 is the server's success code; any other code is reported by its ErrorCode name
                if (body.code != 10000) {
                    throw Exception(ErrorCode.entries.firstOrNull { it.code == body.code }?.name)
                }
                ApiSuccess(body.message!!, response)
            } catch (e: Exception) {
                ApiResultHelper.fromException(e)
            }
            // Logging happens only on this branch, so results that were not ApiSuccess are never
            // logged by this function.
            ApiResultHelper.logResult(res)
            ApiResultHelper.logError(res)
        }
        Result.success(ResultUtils.valueOrThrow(res) as String)
    } catch (fx: Throwable) {
        Result.failure(fx)
    }
}
