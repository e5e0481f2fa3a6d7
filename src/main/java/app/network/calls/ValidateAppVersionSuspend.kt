/*
 * Asks the server whether an app version is accepted for a platform number and returns the
 * validation info as a Result. The flow unwraps ApiSuccess, rejects codes other than 10000 and
 * logs the outcome. ResultUtils.valueOrThrow then extracts the value. No access token is passed.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.model.ApiResult
import app.network.model.ApiResultHelper
import app.network.model.ApiSuccess
import app.util.ResultUtils
import com.fenvarex.appdetox.qualitytime.core.model.AppVersionValidationInfoEntity
import com.fenvarex.appdetox.qualitytime.core.network.model.response.ValidateAppVersionResponse

suspend fun QualityTimeApiClient.ValidateAppVersionSuspend(
    platform: Int,
    appVersion: String
): Result<AppVersionValidationInfoEntity?> {
    return try {
        val service = qualityTimeApiService.get()
        var res: ApiResult<*> = service.validateAppVersion(platform, appVersion)
        if (res is ApiSuccess<*>) {
            val response = res.response
            res = try {
                val body = res.body as ValidateAppVersionResponse
                // 10000 is the server's success code; any other code is reported by its ErrorCode name
                if (body.code != 10000) {
                    // For a code with no ErrorCode entry, the thrown exception carries a null
                    // message.
                    throw Exception(ErrorCode.entries.firstOrNull { it.code == body.code }?.name)
                }
                // data may be null, and the nullable cast at the end keeps it as a null success
                // value rather than failing.
                ApiSuccess(body.data, response)
            } catch (e: Exception) {
                ApiResultHelper.fromException(e)
            }
            ApiResultHelper.logResult(res)
            ApiResultHelper.logError(res)
        }
        Result.success(ResultUtils.valueOrThrow(res) as AppVersionValidationInfoEntity?)
    } catch (fx: Throwable) {
        Result.failure(fx)
    }
}
