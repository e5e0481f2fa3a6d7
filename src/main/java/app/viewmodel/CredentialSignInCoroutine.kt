package app.viewmodel

import androidx.core.os.bundleOf
import androidx.credentials.ClearCredentialStateRequest
import app.analytics.AnalyticsHolder
import app.auth.CredentialData
import app.state.DurationConverter
import app.ui.compose2.IdleState
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CredentialSignInCoroutine(
    private val repository: CredentialLoginViewModel,
    private val credentialData: CredentialData?,
    private val authRef: Ref.ObjectRef<FirebaseAuth>
) {
    suspend fun run() {
        val state = repository.uiState
        // Idle is shown only while the exchange runs; the final assignment below always replaces
        // it, on success or failure.
        state.value = IdleState
        val outcome = runCatching {
            withContext(Dispatchers.IO) {
                // A null credentialData throws here inside runCatching, so it becomes a failed
                // outcome rather than a crash.
                CacheDrawContent(repository, credentialData!!)
            }.also { device ->
                repository.loginRepository.loginWithToken(device.accessToken)
                repository.registrationRepository.registerUser(device.user)
                AnalyticsHolder.getAnalytics()
                    .logEvent(bundleOf(), "gle_signup_success")
                // This runs detached in the view model scope, so its failures never reach the
                // outcome.
                repository.scope.launch(Dispatchers.IO) {
                    RegisterFcmTokenLambda(repository, device)
                }
            }
        }
        outcome.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            // On any other failure, stored credentials and the Firebase session are both cleared.
            repository.credentialManager.clearCredentialState(ClearCredentialStateRequest())
            authRef.element.signOut()
        }
        state.value = DurationConverter.wrap(outcome)
    }
}
