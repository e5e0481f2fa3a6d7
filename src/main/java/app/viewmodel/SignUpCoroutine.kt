/*
 * Runs a sign-up by logging in with the given provider, then registering the access token, saving
 * the profile, logging an analytics event and starting a background sync. It publishes IdleState
 * first and the outcome last to uiState.
 */
package app.viewmodel

import androidx.core.os.bundleOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpCoroutine(
    private val viewModel: CredentialLoginViewModel
) {

    suspend fun run(
        provider: AuthProvider
    ) {
        viewModel.uiState.value = IdleState


        // mapCatching runs these steps in order only after a successful login; an exception in any
        // step stops the rest and becomes a failed result.
        val result = viewModel.login(provider).mapCatching { authResult ->

            viewModel.accountRepository.register(
                accessToken = authResult.accessToken
            )

            viewModel.profileRepository.saveProfile(authResult.profile)


            logSignupSuccess()


            // The sync is launched in appScope and not awaited, so its failure does not change the
            // result published here.
            viewModel.appScope.launch(Dispatchers.IO) {

                viewModel.loginRepository.sync(authResult)
            }

            authResult
        }

        val error = result.exceptionOrNull()
        if (error != null) {

            // Cancellation is rethrown so the coroutine still cancels; any other error clears the
            // data cache before the outcome is published.
            if (error is CancellationException) {
                throw error
            }

            viewModel.dataCache.get().clear()
        }

        viewModel.uiState.value = result.toValueSnapshot()
    }

    private fun logSignupSuccess() {
        AnalyticsHolder.getAnalytics()
            .logEvent(
                bundleOf(),
                "fcb_signup_success"
            )
    }
}
