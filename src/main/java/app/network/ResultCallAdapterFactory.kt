/*
 * Lets Retrofit service methods return Call<ApiResult<T>> or ApiCall<ApiResult<T>>. It finds T
 * inside ApiResult and hands it to a CoroutineCallAdapter along with the optional scope and a mode
 * number: 0 for Call and 1 for ApiCall. Any other return shape yields null, so Retrofit moves on
 * to its next factory.
 */
package app.network

import app.retrofit.coroutine.CoroutineCallAdapter
import async.ApiCall
import kotlinx.coroutines.CoroutineScope
import result.ApiResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Call adapter factory that supports ApiResult wrapped in Call or ApiCall.
 * Example:
 *
 *     @GET("movies/{id}")
 *     fun getMovie(@Path("id") movieId: String): Call<ApiResult<Movie>>
 *
 * or
 *
 *     @GET("movies/{id}")
 *     fun getMovie(@Path("id") movieId: String): ApiCall<ApiResult<Movie>>
 */
class ResultCallAdapterFactory(@JvmField val scope: CoroutineScope?) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        return when {
            rawType == Call::class.java -> {
                // For Call<ApiResult<Movie>> this step yields ApiResult<Movie>, and the next one
                // yields Movie. A raw Call with no type argument fails the ParameterizedType cast.
                val callReturnType = getParameterUpperBound(0, returnType as ParameterizedType)
                if (getRawType(callReturnType) != ApiResult::class.java) return null
                val responseType = getParameterUpperBound(0, callReturnType as ParameterizedType)
                CoroutineCallAdapter(responseType, scope, 0)
            }
            rawType == ApiCall::class.java -> {
                val callReturnType = getParameterUpperBound(0, returnType as ParameterizedType)
                if (getRawType(callReturnType) != ApiResult::class.java) return null
                val responseType = getParameterUpperBound(0, callReturnType as ParameterizedType)
                // Mode 1 is the only difference from the Call branch.
                CoroutineCallAdapter(responseType, scope, 1)
            }
            else -> null
        }
    }
}
