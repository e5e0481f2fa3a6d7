/*
 * The helpers here come in interchangeable pairs: apiFailure and apiErrorOf both call
 * fromException, handleResult and checkResult both call checkResult, and reportResult and
 * logResult both call validateResult.
 */
package apiresult

import app.network.result.checkResult as check
import app.network.result.fromException
import app.network.result.validateResult

// The server call results (app.network.result) under the names QualityTimeApiClient uses.
typealias ApiResult<T> = app.network.result.ApiResult<T>
typealias ApiSuccess<T> = app.network.result.ApiSuccess<T>

fun apiFailure(e: Throwable) = fromException(e)

fun apiErrorOf(e: Throwable) = fromException(e)

fun handleResult(result: ApiResult<*>) = result.check()

fun checkResult(result: ApiResult<*>) = result.check()

fun reportResult(result: ApiResult<*>) = result.validateResult()

fun logResult(result: ApiResult<*>) = result.validateResult()
