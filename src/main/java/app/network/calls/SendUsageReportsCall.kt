/*
 * Sends a list of usage reports to the server and returns a Result of the reply's data string
 * paired with whether the reply had extras. A success reply is checked for the server code and
 * rebuilt, then passed through checkResult and logResult, and finally unwrapped.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.result.ApiResult
import app.network.result.ApiSuccess
import app.network.result.checkResult
import app.network.result.exceptionToResult
import app.network.result.logResult
import app.util.unwrap
import com.fenvarex.appdetox.qualitytime.core.model.UsageReportEntity
import com.fenvarex.appdetox.qualitytime.core.network.model.request.SendUsageReportsRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.CommonResponse

suspend fun QualityTimeApiClient.sendUsageReports(
    authorization: String?,
    usageReports: List<UsageReportEntity>,
): Result<Pair<String, Boolean>> = runCatching {
    // The reports are wrapped in a SendUsageReportsRequest as given, and compress is set to false.
    var result: ApiResult<*> = qualityTimeApiService.get().sendUsageReports(
        authorization = authorization,
        sendUsageReportsRequest = SendUsageReportsRequest(
            reports = usageReports
        ),
        compress = false
    )
    if (result is ApiSuccess) {
        val response = result.response
        result = try {
            val commonResponse = result.data as CommonResponse
            // Any code other than 10000 is an error reported by the server
            if (commonResponse.code != 10000) {
                throw Exception(ErrorCode.entries.firstOrNull { it.code == commonResponse.code }?.name)
            }
            // A null data field throws here and is caught below, so it ends as the
            // exceptionToResult value instead of escaping.
            ApiSuccess(Pair(commonResponse.data!!, commonResponse.extras != null), response)
        } catch (e: Exception) {
            exceptionToResult(e)
        }
        result.checkResult()
        result.logResult()
    }
    result.unwrap() as Pair<String, Boolean>
}
