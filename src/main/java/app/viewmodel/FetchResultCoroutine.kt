package app.viewmodel

/** Fetches the latest result from the service manager. */
internal class FetchResultCoroutine(private val viewModel: AccountViewModel) {
    /**
     * Exceptions from fetch are not caught here and reach the caller.
     */
    suspend fun run() = viewModel.serviceManager.fetch()
}
