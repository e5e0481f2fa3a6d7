/*
 * Fetches the user for a token and returns a Result of a Pair: the UserEntity from the response
 * data, and a flag that is true when the response carries extras. The usual code check against
 * 10000 applies, and failures end up in the Result.
 */
package app.network.calls

import app.lock.model.ErrorCode
import app.network.result.ApiResult
import app.network.result.ApiSuccess
import app.network.result.checkResult
import app.network.result.fromException
import app.network.result.validateResult
import app.util.unwrap
import com.fenvarex.appdetox.qualitytime.core.model.UserEntity
import com.fenvarex.appdetox.qualitytime.core.network.model.response.UserResponse
import kotlinx.coroutines.coroutineScope

internal suspend fun userFetchCoroutine(
    client: QualityTimeApiClient,
    token: String
) = coroutineScope {
    runCatching {
        var result: ApiResult<*> = client.qualityTimeApiService.get().fetchUser(
            token
        )
        if (result is ApiSuccess) {
            val response = result.response
            result = try {
                val body = result.data as UserResponse

                // Any code other than 10000 is reported as an error
                if (body.code != 10000)
                    throw Exception(ErrorCode.entries.find { error ->
                        error.code == body.code
                    }?.name)

                // For example, a body with code 10000, data set and extras null yields Pair(data,
                // false).
                ApiSuccess(
                    Pair(body.data!!, body.extras != null),
                    response
                )
            } catch (e: Exception) {
                fromException(e)
            }
            result.checkResult()
            result.validateResult()
        }
        // This cast is checked at runtime only for the Pair class, not for its element types.
        result.unwrap() as Pair<UserEntity, Boolean>
    }
}
