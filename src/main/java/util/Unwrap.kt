package util

import app.network.result.ApiResult
import app.network.result.unwrapData

// The data of a server call's result, or its error thrown (app.network.result).
fun unwrap(result: ApiResult<*>): Any? = result.unwrapData()
