/*
 * Sends the user's gender, ageGroup and agreeType to the server and returns a Result of the
 * reply's data string and whether extras came back.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.result.ApiResult
import app.network.result.ApiSuccess
import app.network.result.checkResult
import app.network.result.exceptionToResult
import app.network.result.logResult
import app.util.unwrap
import com.fenvarex.appdetox.qualitytime.core.network.model.request.UpdateUserInfoRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse

suspend fun QualityTimeApiClient.updateUserInfo(
    authorization: String?,
    agreeType: String?,
    ageGroup: Int,
    gender: String?
): Result<Pair<String, Boolean>> = runCatching {
    // ageGroup is sent in the yearOfBirth field, and null gender and agreeType become empty
    // strings.
    var result: ApiResult<*> = qualityTimeApiService.get().updateUserInfo(
        authorization,
        UpdateUserInfoRequest(gender = gender.orEmpty(), yearOfBirth = ageGroup, agreeType = agreeType.orEmpty())
    )
    if (result is ApiSuccess) {
        val response = result.response
        result = try {
            val commonResponse = result.data as CommonResponse
            // Any code other than 10000 is an error reported by the server
            if (commonResponse.code != 10000) {
                // A server code with no matching ErrorCode produces an Exception with a null
                // message.
                throw Exception(ErrorCode.entries.firstOrNull { it.code == commonResponse.code }?.name)
            }
            ApiSuccess(Pair(commonResponse.data!!, commonResponse.extras != null), response)
        } catch (e: Exception) {
            exceptionToResult(e)
        }
        // checkResult and logResult run on the rebuilt result, whether it is a success or the
        // converted error.
        result.checkResult()
        result.logResult()
    }
    result.unwrap() as Pair<String, Boolean>
}
