/*
 * Asks the server for the user's info and turns its CommonResponse into a Result of the data
 * string paired with whether extras were present. Replies that are not ApiSuccess skip the checks
 * and go straight to unwrap, and anything thrown along the way becomes a Result failure through
 * runCatching.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.result.ApiResult
import app.network.result.ApiSuccess
import app.network.result.checkResult
import app.network.result.exceptionToResult
import app.network.result.logResult
import app.util.unwrap
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse

suspend fun QualityTimeApiClient.fetchUserInfo(
    authorization: String?
): Result<Pair<String, Boolean>> = runCatching {
    var result: ApiResult<*> = qualityTimeApiService.get().fetchUserInfo(
        authorization
    )
    if (result is ApiSuccess) {
        // Kept before result is reassigned so the rebuilt ApiSuccess carries the same response.
        val response = result.response
        result = try {
            val commonResponse = result.data as CommonResponse
            // Any code other than 10000 is an error reported by the server
            if (commonResponse.code != 10000) {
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
