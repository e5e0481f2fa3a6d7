/*
 * Runs a signup: sets IdleState, performs SignUpRequest on another context, stores the returned
 * token and user, logs an analytics event and launches FcmTokenReporter. A failure anywhere in
 * that chain clears credential state before the outcome is published through DurationConverter.
 */
package app.viewmodel

import androidx.core.os.bundleOf
import androidx.credentials.ClearCredentialStateRequest
import app.analytics.AnalyticsHolder
import app.auth.SignUpCredential
import app.ui.compose2.IdleState
import app.util.DurationConverter
import com.google.firebase.auth.FirebaseAuth
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignUpFlow(
    val repo: CredentialLoginViewModel,
    val request: SignUpCredential?,
    val authHolder: Ref.ObjectRef<FirebaseAuth>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repo.uiState.value = IdleState

        val outcome = runCatching {
            // request!! throws when request is null, which runCatching turns into a failed
            // outcome.
            withContext(I7.S_2.b, SignUpRequest(repo, request!!))
        }.mapCatching { account ->
            repo.registrationRepository.saveAccessToken(account.accessToken)
            repo.loginRepository.saveUser(account.user)
            AnalyticsHolder.getAnalytics().logEvent(bundleOf(), "gle_signup_success")
            // Launched on repo.scope rather than awaited, so push registration does not delay this
            // signup's result.
            repo.scope.launch(I7.S_2.b, block = FcmTokenReporter(repo, account))
            account
        }

        // On failure, drop stored credentials and the Firebase session.
        val outcomeError = outcome.exceptionOrNull()
        if (outcomeError != null) {
            // Cancellation is rethrown so the coroutine stops instead of publishing a failure
            // state.
            if (outcomeError is kotlinx.coroutines.CancellationException) {
                throw outcomeError
            }
            repo.credentialManager.clearCredentialState(ClearCredentialStateRequest())
            authHolder.element.b()
        }

        repo.uiState.value = DurationConverter.toUiState(outcome)
    }
}
