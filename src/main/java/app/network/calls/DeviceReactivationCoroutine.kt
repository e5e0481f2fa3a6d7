/*
 * Reactivates a device with a DeviceRegistrationRequest and yields a Result of
 * DeviceActivationEntity. runCatching captures any throw, the final cast included, as
 * Result.failure.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.result.ApiResult
import app.network.result.ApiSuccess
import app.network.result.checkResult
import app.network.result.fromException
import app.network.result.validateResult
import app.util.unwrap
import com.fenvarex.appdetox.qualitytime.core.model.DeviceActivationEntity
import com.fenvarex.appdetox.qualitytime.core.network.model.request.DeviceRegistrationRequest
import com.fenvarex.appdetox.qualitytime.core.network.model.response.DeviceActivationResponse
import kotlinx.coroutines.coroutineScope

internal suspend fun deviceReactivationCoroutine(
    client: QualityTimeApiClient,
    body: DeviceRegistrationRequest
) = coroutineScope {
    runCatching {
        var result: ApiResult<*> = client.qualityTimeApiService.get().reactivateDevice(body)
        // Only an ApiSuccess is unpacked; any other ApiResult goes straight to unwrap unchanged.
        if (result is ApiSuccess) {
            val response = result.response
            result = try {
                val it = result.data as DeviceActivationResponse

                // Any code other than 10000 is reported as an error
                if (it.code != 10000)
                    // The exception message is the name of the ErrorCode entry whose code matches,
                    // or null when none does. fromException then turns it into a failed result.
                    throw Exception(ErrorCode.entries.find { error ->
                        error.code == it.code
                    }?.name)
                // data!! throws on a null payload, and the catch below converts that too.
                ApiSuccess(it.data!!, response)
            } catch (e: Exception) {
                fromException(e)
            }
            result.checkResult()
            result.validateResult()
        }
        result.unwrap() as DeviceActivationEntity
    }
}
