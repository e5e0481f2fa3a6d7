package app.util

import app.network.result.ApiFailure
import app.network.result.ApiResult
import app.network.result.ApiSuccess

/** The body of a successful result; a failed one throws its error. */
fun ApiResult<*>.unwrap(): Any? = when (this) {
    is ApiSuccess -> data
    is ApiFailure -> throw error
}
