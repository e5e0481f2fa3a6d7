package app.network.result

import android.util.Log
import retrofit2.HttpException
import retrofit2.Response

/**
 * What a call to the app's server gave: the converted body of a 2xx reply, an HTTP error reply, or
 * an exception (no connection, unreadable body, or a failed check of the body by the client).
 * The calls name these steps under several names (apiresult, app.network.model, app.util,
 * util, results): those all lead here.
 */
sealed class ApiResult<out T>

class ApiSuccess<out T>(val data: T, val response: Response<*>?) : ApiResult<T>() {
    val body: T get() = data
}

class ApiError(val response: Response<*>) : ApiResult<Nothing>()

class ApiFailure(val exception: Throwable) : ApiResult<Nothing>()

fun fromException(e: Throwable): ApiResult<Nothing> = ApiFailure(e)

fun exceptionToResult(e: Throwable) = fromException(e)

// Logs an HTTP error reply with its status and address.
fun ApiResult<*>.checkResult() {
    if (this is ApiError) Log.w("ApiResult", "HTTP ${response.code()} from ${response.raw().request.url}")
}

// Logs a call that ended in an exception.
fun ApiResult<*>.validateResult() {
    if (this is ApiFailure) Log.w("ApiResult", "call failed: ${exception.message}", exception)
}

fun ApiResult<*>.logResult() = validateResult()

// The data of a success; an error reply or a failure is thrown.
fun ApiResult<*>.unwrapData(): Any? = when (this) {
    is ApiSuccess -> data
    is ApiError -> throw HttpException(response)
    is ApiFailure -> throw exception
}
