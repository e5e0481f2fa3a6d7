package app.network.calls

import app.lock.model.ErrorCode
import app.network.model.ApiResult
import app.network.model.ApiSuccess
import app.network.model.checkResult
import app.network.model.fromException
import app.network.model.validateResult
import app.network.model.unwrap
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse

suspend fun QualityTimeApiClient.fetchUserInfo(
    authorization: String?
): Result<Pair<String, Boolean>> = runCatching {
    var result: ApiResult<*> = qualityTimeApiService.get().fetchUserInfo(
        authorization
    )
    if (result is ApiSuccess) {
        val response = result.response
        result = try {
            val commonResponse = result.data as CommonResponse
            // Any code other than 10000 is an error reported by the server
            if (commonResponse.code != 10000) {
                // Message is the ErrorCode name matching the server code, or null if none does.
                throw Exception(ErrorCode.entries.firstOrNull { it.code == commonResponse.code }?.name)
            }
            ApiSuccess(Pair(commonResponse.data!!, commonResponse.extras != null), response)
        } catch (e: Exception) {
            fromException(e)
        }
        result.checkResult()
        result.validateResult()
    }
    result.unwrap() as Pair<String, Boolean>
}
