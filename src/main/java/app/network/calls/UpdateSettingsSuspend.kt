/*
 * Uploads a settings payload string and returns the ModificationFlagsEntity the server sends back,
 * wrapped in a Result. The reply body is read as UpdatedSettingsResponse and its code is checked.
 * The result is logged before ResultUtils.valueOrThrow extracts the value. A throwable raised at
 * any step becomes Result.failure.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.model.ApiResult
import app.network.model.ApiResultHelper
import app.network.model.ApiSuccess
import app.util.ResultUtils
import com.fenvarex.appdetox.qualitytime.core.model.ModificationFlagsEntity
import com.fenvarex.appdetox.qualitytime.core.network.model.response.UpdatedSettingsResponse

suspend fun QualityTimeApiClient.UpdateSettingsSuspend(
    accessToken: String,
    settingPayLoad: String
): Result<ModificationFlagsEntity?> {
    return try {
        val service = qualityTimeApiService.get()
        var res: ApiResult<*> = service.updateSettings(accessToken, settingPayLoad)
        if (res is ApiSuccess<*>) {
            val response = res.response
            res = try {
                val body = res.body as UpdatedSettingsResponse
                // 10000 is the server's success code; any other code is reported by its ErrorCode name
                if (body.code != 10000) {
                    throw Exception(ErrorCode.entries.firstOrNull { it.code == body.code }?.name)
                }
                // data is passed on without a null check, so a missing data field does not fail
                // here, unlike the message-based calls. That is why the declared result type is
                // nullable.
                ApiSuccess(body.data, response)
            } catch (e: Exception) {
                ApiResultHelper.fromException(e)
            }
            ApiResultHelper.logResult(res)
            ApiResultHelper.logError(res)
        }
        Result.success(ResultUtils.valueOrThrow(res) as ModificationFlagsEntity?)
    } catch (fx: Throwable) {
        Result.failure(fx)
    }
}
