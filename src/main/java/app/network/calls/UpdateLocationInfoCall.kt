/*
 * Sends the user's location fields to the server and returns a Result of the reply's data string
 * and whether extras came back. Null arguments become empty strings before the request is built,
 * so the request never holds null for these five fields.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.result.ApiResult
import app.network.result.ApiSuccess
import app.network.result.checkResult
import app.network.result.exceptionToResult
import app.network.result.logResult
import app.util.unwrap
import com.fenvarex.appdetox.qualitytime.core.network.model.request.UpdateLocationInfoRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse

suspend fun QualityTimeApiClient.updateLocationInfo(
    authorization: String?,
    countryCode: String?,
    latitude: String?,
    longitude: String?,
    city: String?,
    timeZone: String?
): Result<Pair<String, Boolean>> = runCatching {
    var result: ApiResult<*> = qualityTimeApiService.get().updateLocationInfo(
        authorization,
        UpdateLocationInfoRequest(countryCode.orEmpty(), latitude.orEmpty(), longitude.orEmpty(), city.orEmpty(), timeZone.orEmpty())
    )
    if (result is ApiSuccess) {
        val response = result.response
        result = try {
            val commonResponse = result.data as CommonResponse
            // Any code other than 10000 is an error reported by the server
            if (commonResponse.code != 10000) {
                throw Exception(ErrorCode.entries.firstOrNull { it.code == commonResponse.code }?.name)
            }
            // Example: code 10000 with data "ok" and no extras gives ApiSuccess(Pair("ok", false))
            // carrying the original response.
            ApiSuccess(Pair(commonResponse.data!!, commonResponse.extras != null), response)
        } catch (e: Exception) {
            exceptionToResult(e)
        }
        result.checkResult()
        result.logResult()
    }
    // Replies that were not ApiSuccess reach this line untouched, without checkResult or
    // logResult.
    result.unwrap() as Pair<String, Boolean>
}
