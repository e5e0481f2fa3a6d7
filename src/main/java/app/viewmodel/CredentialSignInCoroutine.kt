/*
 * Finishes a credential sign-in: it collects device info on the IO dispatcher, logs a signup event
 * and activates the device, then writes the outcome to the view model's UI state. Any failure
 * other than cancellation first clears stored credentials and signs out of Firebase.
 */
package app.viewmodel

import androidx.core.os.bundleOf
import androidx.credentials.ClearCredentialStateRequest
import app.analytics.AnalyticsHolder
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CredentialSignInCoroutine(
    private val repository: CredentialLoginViewModel,
    private val credentialData: FirebaseUser?,
    private val authRef: Ref.ObjectRef<FirebaseAuth>
) {
    suspend fun run() {
        val state = repository.uiState
        val outcome = runCatching {
            withContext(Dispatchers.IO) {
                // A null credentialData throws here, and runCatching catches it, so it takes the
                // failure path.
                DeviceInfoCollector(repository, credentialData!!).collect()
            }.also { device ->
                AnalyticsHolder.getAnalytics()
                    .logEvent("gle_signup_success", bundleOf())
                // The session is kept and the FCM token registered, detached in the view model's
                // scope, so the token's failures never reach the outcome.
                repository.onDeviceActivated(device)
            }
        }
        outcome.exceptionOrNull()?.let { error ->
            if (error is CancellationException) throw error
            repository.credentialManager.clearCredentialState(ClearCredentialStateRequest())
            authRef.element.signOut()
        }
        state.value = repository.outcomeState(outcome)
    }
}
