/*
 * Sends device details to the server and returns a Result of the reply's data string and whether
 * extras came back. All four fields go into UpdateDeviceInfoRequest as they are, so null values
 * are passed on unchanged.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.result.ApiResult
import app.network.result.ApiSuccess
import app.network.result.checkResult
import app.network.result.exceptionToResult
import app.network.result.logResult
import app.util.unwrap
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
        val response = result.response
        result = try {
            // If data has another type, this cast throws ClassCastException, and the catch below
            // turns that into a result like any other error.
            val commonResponse = result.data as CommonResponse
            // Any code other than 10000 is an error reported by the server
            if (commonResponse.code != 10000) {
                // The message is the name of the first ErrorCode whose code matches, or null when
                // none matches.
                throw Exception(ErrorCode.entries.firstOrNull { it.code == commonResponse.code }?.name)
            }
            ApiSuccess(Pair(commonResponse.data!!, commonResponse.extras != null), response)
        } catch (e: Exception) {
            exceptionToResult(e)
        }
        result.checkResult()
        result.logResult()
    }
    result.unwrap() as Pair<String, Boolean>
}
