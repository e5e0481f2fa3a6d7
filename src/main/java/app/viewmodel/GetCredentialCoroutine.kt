/*
 * Asks the Credential Manager for a credential and, when it is a Google ID token, signs in to
 * Firebase with that token; an AuthTaskListener handles the result asynchronously. Errors from the
 * request are only printed.
 */
package app.viewmodel

import android.content.Context
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import app.coroutines.AppHelpers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlin.jvm.internal.Ref

class GetCredentialCoroutine(
    private val repository: CredentialLoginViewModel,
    private val context: Context,
    private val request: GetCredentialRequest
) {
    suspend fun run() {
        try {
            val response = repository.credentialManager.getCredential(context, request)
            val credential = response.credential
            // Any other credential type is ignored, so there is no sign-in attempt and no state
            // change here.
            if (credential is CustomCredential &&
                credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
            ) {
                val googleId = AppHelpers.parseGoogleIdCredential(credential.data)
                // FirebaseAuth is held in a Ref so the listener works on the same instance.
                val authRef = Ref.ObjectRef<FirebaseAuth>()
                authRef.element = FirebaseAuth.getInstance()
                val firebaseCredential = GoogleAuthProvider.getCredential(googleId.idToken, null)
                // run returns before the Firebase task completes.
                authRef.element.signInWithCredential(firebaseCredential)
                    .addOnCompleteListener(AuthTaskListener(authRef, repository, 0))
            }
        } catch (e: NoCredentialException) {
            println(e.message)
        } catch (e: GetCredentialCancellationException) {
            println(e.message)
        }
        catch (e: Exception) {
            println(e.message)
        }
    }
}
