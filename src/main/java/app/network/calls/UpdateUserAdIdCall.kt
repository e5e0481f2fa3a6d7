/*
 * Sends the given adId to the server and returns a Result of the reply's data string and whether
 * extras came back.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.result.ApiResult
import app.network.result.ApiSuccess
import app.network.result.checkResult
import app.network.result.exceptionToResult
import app.network.result.logResult
import app.util.unwrap
import com.fenvarex.appdetox.qualitytime.core.network.model.request.UpdateUserAdIdRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse

suspend fun QualityTimeApiClient.updateUserAdId(
    authorization: String?,
    adId: String
): Result<Pair<String, Boolean>> = runCatching {
    // adId is non-null, so the request always carries a value for it.
    var result: ApiResult<*> = qualityTimeApiService.get().updateUserAdId(
        authorization = authorization,
        updateUserAdIdRequest = UpdateUserAdIdRequest(adId)
    )
    if (result is ApiSuccess) {
        val response = result.response
        // The try covers the cast, the code check and the data read, so a failure in any of them
        // becomes a result via exceptionToResult instead of a thrown exception.
        result = try {
            val commonResponse = result.data as CommonResponse
            // Any code other than 10000 is an error reported by the server
            if (commonResponse.code != 10000) {
                throw Exception(ErrorCode.entries.firstOrNull { it.code == commonResponse.code }?.name)
            }
            // The Boolean is true only when extras is non-null, and the content of extras is not
            // read.
            ApiSuccess(Pair(commonResponse.data!!, commonResponse.extras != null), response)
        } catch (e: Exception) {
            exceptionToResult(e)
        }
        result.checkResult()
        result.logResult()
    }
    result.unwrap() as Pair<String, Boolean>
}
