/*
 * Submits a purchase for server validation and returns the user from the reply paired with whether
 * extras were present. The product ID and order ID go into a ValidatePurchaseRequest. A successful
 * reply is code-checked, rewrapped, logged and then extracted by ResultUtils.valueOrThrow. Every
 * throwable is returned as Result.failure.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.model.ApiResult
import app.network.model.ApiResultHelper
import app.network.model.ApiSuccess
import app.util.ResultUtils
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity
import com.fenvarex.appdetox.qualitytime.core.network.model.request.ValidatePurchaseRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.UserResponse

suspend fun QualityTimeApiClient.ValidatePurchaseSuspend(
    accessToken: String,
    productId: String,
    orderId: String
): Result<Pair<UserEntity, Boolean>> {
    return try {
        val service = qualityTimeApiService.get()
        // Note the field mapping: productId becomes purchaseId and orderId becomes purchaseToken.
        val request = ValidatePurchaseRequest(purchaseId = productId, purchaseToken = orderId)
        var res: ApiResult<*> = service.validatePurchase(accessToken, request)
        if (res is ApiSuccess<*>) {
            val response = res.response
            res = try {
                val body = res.body as UserResponse
                // 10000 is the server's success code; any other code is reported by its ErrorCode name
                if (body.code != 10000) {
                    throw Exception(ErrorCode.entries.firstOrNull { it.code == body.code }?.name)
                }
                // Unlike the settings and version calls, null data fails the !! here and becomes
                // an error result. The Boolean reflects only whether extras is non-null.
                ApiSuccess(body.data!! to (body.extras != null), response)
            } catch (e: Exception) {
                ApiResultHelper.fromException(e)
            }
            ApiResultHelper.logResult(res)
            ApiResultHelper.logError(res)
        }
        @Suppress("UNCHECKED_CAST")
        Result.success(ResultUtils.valueOrThrow(res) as Pair<UserEntity, Boolean>)
    } catch (fx: Throwable) {
        Result.failure(fx)
    }
}
