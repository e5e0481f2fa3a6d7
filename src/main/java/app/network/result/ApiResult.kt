package app.network.result

import android.util.Log
import retrofit2.Response

/**
 * The outcome of a call to the app's server, as the call adapter hands it on: the body of a
 * successful reply, or the failure (an HTTP error, an I/O error or a reply the client refused).
 */
sealed class ApiResult<out T>

class ApiSuccess<out T>(val data: T, val response: Response<*>?) : ApiResult<T>()

class ApiFailure(val error: Throwable) : ApiResult<Nothing>()

/** Turns a failure caught while reading a reply into a result. */
fun fromException(e: Throwable): ApiResult<Nothing> = ApiFailure(e)

/** Logs a failed result. */
fun ApiResult<*>.checkResult() {
    if (this is ApiFailure) Log.w("ApiResult", "call failed: " + error.message, error)
}

/** Logs a successful result. */
fun ApiResult<*>.logResult() {
    if (this is ApiSuccess) Log.d("ApiResult", "call succeeded: " + response?.raw()?.request?.url)
}
