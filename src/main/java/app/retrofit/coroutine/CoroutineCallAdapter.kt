/*
 * Turns Retrofit calls into results that carry their own outcome instead of throwing. adapt picks
 * the form from kind. Both forms share toResult, which splits a reply into a success (its body,
 * possibly null) or an HTTP error. Exceptions from the transport or from body conversion become
 * ApiFailure. ApiResultCall wraps the underlying Call and reports every outcome through onResponse
 * inside Response.success. It passes clone, cancel and the state queries through to that Call.
 */
package app.retrofit.coroutine

import app.network.result.ApiError
import app.network.result.ApiFailure
import app.network.result.ApiResult
import app.network.result.ApiSuccess
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse

/**
 * Adapts a call whose body converts to [responseType] into one that never fails: every outcome is
 * an ApiResult. kind 0 gives a Call<ApiResult<T>> (also what suspend methods use), kind 1 a
 * Deferred<ApiResult<T>> started in [scope].
 */
class CoroutineCallAdapter(
    private val responseType: Type,
    private val scope: CoroutineScope?,
    private val kind: Int
) : CallAdapter<Any?, Any> {

    override fun responseType(): Type = responseType

    override fun adapt(call: Call<Any?>): Any = when (kind) {
        0 -> ApiResultCall(call)
        else -> (scope ?: CoroutineScope(Dispatchers.IO)).async {
            try {
                toResult(call.awaitResponse())
            } catch (e: Exception) {
                ApiFailure(e)
            }
        }
    }
}

/**
 * isSuccessful means a 2xx status. For example, a 204 gives ApiSuccess with a null body, and a 404
 * gives ApiError holding the whole reply.
 */
private fun toResult(response: Response<Any?>): ApiResult<Any?> =
    if (response.isSuccessful) ApiSuccess(response.body(), response) else ApiError(response)

private class ApiResultCall(private val delegate: Call<Any?>) : Call<ApiResult<Any?>> {

    override fun enqueue(callback: Callback<ApiResult<Any?>>) {
        delegate.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                // The outer Response is a success whatever the inner outcome, so callers of this
                // Call only ever get onResponse.
                callback.onResponse(this@ApiResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<Any?>, t: Throwable) {
                callback.onResponse(this@ApiResultCall, Response.success(ApiFailure(t)))
            }
        })
    }

    // Like enqueue, execute wraps every outcome. An IOException from the network becomes
    // ApiFailure instead of being thrown.
    override fun execute(): Response<ApiResult<Any?>> = Response.success(
        try {
            toResult(delegate.execute())
        } catch (e: Exception) {
            ApiFailure(e)
        }
    )

    // The copy wraps a clone of the delegate, so it can run again with the same wrapping.
    override fun clone(): Call<ApiResult<Any?>> = ApiResultCall(delegate.clone())
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
