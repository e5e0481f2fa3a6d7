/*
 * Resolves an app label for the input through the app info repository.
 */
package app.viewmodel

class StringFetcher(private val viewModel: UsageAlertViewModel) {
    suspend operator fun invoke(input: String) = viewModel.appInfoRepository.resolveAppLabel(input)
}
