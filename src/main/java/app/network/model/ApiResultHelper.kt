package app.network.model

import app.network.result.checkResult
import app.network.result.validateResult

// The server call results (app.network.result) under the names some calls use.
typealias ApiResult<T> = app.network.result.ApiResult<T>
typealias ApiSuccess<T> = app.network.result.ApiSuccess<T>

object ApiResultHelper {
    fun fromException(e: Throwable) = app.network.result.fromException(e)

    fun logResult(result: ApiResult<*>) = result.checkResult()

    fun logError(result: ApiResult<*>) = result.validateResult()
}
