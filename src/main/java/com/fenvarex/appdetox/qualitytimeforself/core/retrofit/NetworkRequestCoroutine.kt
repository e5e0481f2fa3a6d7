/*
 * Awaits a deferred server call and passes its QTResponse to a new RequestHandler, whose result is
 * returned; exceptions thrown by await reach the caller.
 */
package com.fenvarex.appdetox.qualitytimeforself.core.retrofit

import com.fenvarex.appdetox.qualitytimeforself.core.retrofit.response.dao.QTResponse
import kotlinx.coroutines.Deferred

internal class NetworkRequestCoroutine<T> {
    suspend fun execute (request: Deferred<out QTResponse<T>>) : NetworkResult<T?> {
        val handler: RequestHandler<T> = RequestHandler<T>()
        val result: QTResponse<T> = request.await()
        return handler.handleResponse(result)
    }
}
