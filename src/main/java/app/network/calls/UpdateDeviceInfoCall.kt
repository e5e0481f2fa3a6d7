package app.network.calls

import app.lock.model.ErrorCode
import app.network.model.ApiResult
import app.network.model.ApiSuccess
import app.network.model.checkResult
import app.network.model.fromException
import app.network.model.validateResult
import app.network.model.unwrap
import com.fenvarex.appdetox.qualitytime.core.network.model.request.UpdateDeviceInfoRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse

suspend fun QualityTimeApiClient.updateDeviceInfo(
    authorization: String?,
    deviceName: String?,
    sdkVersion: Int?,
    appVersion: String?,
    appVersionCode: Int?
): Result<Pair<String, Boolean>> = runCatching {
    var result: ApiResult<*> = qualityTimeApiService.get().updateDeviceInfo(
        authorization,
        UpdateDeviceInfoRequest(deviceName, sdkVersion, appVersion, appVersionCode)
    )
    if (result is ApiSuccess) {
        // Kept before result is reassigned so the rebuilt success still carries the raw response.
        val response = result.response
        result = try {
            val commonResponse = result.data as CommonResponse
            // Any code other than 10000 is an error reported by the server
            if (commonResponse.code != 10000) {
                // Unknown codes still throw, with a null message since no ErrorCode matches.
                throw Exception(ErrorCode.entries.firstOrNull { it.code == commonResponse.code }?.name)
            }
            ApiSuccess(Pair(commonResponse.data!!, commonResponse.extras != null), response)
        } catch (e: Exception) {
            fromException(e)
        }
        // Checked and logged only on the success path; a non-success result goes straight to
        // unwrap.
        result.checkResult()
        result.validateResult()
    }
    result.unwrap() as Pair<String, Boolean>
}
