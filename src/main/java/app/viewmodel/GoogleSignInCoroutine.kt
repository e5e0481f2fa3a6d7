/*
 * Asks the CredentialManager of a CredentialLoginViewModel for a credential and, if it is a Google
 * ID token credential, signs in to Firebase with its ID token. Completion is handled by
 * AuthTaskListener with mode 0. When no credential is available, a new request with only the Sign
 * in with Google option is built and handed to GetCredentialCoroutine. Cancellation and other
 * exceptions are only printed.
 */
package app.viewmodel

import android.content.Context
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.viewModelScope
import com.fenvarex.appdetox.qualitytimeforself.R
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GoogleSignInCoroutine(
    private val viewModel: CredentialLoginViewModel,
    private val context: Context,
    private val request: GetCredentialRequest,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        try {
            val result = viewModel.credentialManager.getCredential(
                context = context,
                request = request,
            )
            val credential = result.credential
            // Any other credential type ends the call with no sign-in and no state change.
            if (credential is CustomCredential &&
                credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                val googleIdCredential = GoogleIdTokenCredential.createFrom(credential.data)
                // FirebaseAuth is wrapped in Ref.ObjectRef so the listener receives the same
                // reference.
                val auth = Ref.ObjectRef<FirebaseAuth>().apply { element = FirebaseAuth.getInstance() }
                auth.element.signInWithCredential(GoogleAuthProvider.getCredential(googleIdCredential.idToken, null))
                    .addOnCompleteListener(AuthTaskListener(
                        auth = auth,
                        viewModel = viewModel,
                        mode = 0
                    ))
            }
        } catch (e: NoCredentialException) {
            println(e.message)
            // The option uses the web client id from resources.
            val googleId = GetSignInWithGoogleOption.Builder(context.getString(R.string.default_web_client_id)).build()

            val tmp = GetCredentialRequest.Builder()
            tmp.addCredentialOption(googleId)
            val req = tmp.build()

            // The retry is launched rather than awaited, so this invoke returns before it runs.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                GetCredentialCoroutine(
                    viewModel,
                    context,
                    req,
                ).run()
            }
        } catch (e: GetCredentialCancellationException) {
            // A user cancellation ends the flow; only the message is printed.
            println(e.message)
        } catch (e: Exception) {
            println(e.message)
        }
    }
}
