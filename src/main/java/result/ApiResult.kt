package result

// The server call result (app.network.result) under the name the call adapter factory uses.
typealias ApiResult<T> = app.network.result.ApiResult<T>
