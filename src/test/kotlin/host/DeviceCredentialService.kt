package host

import android.content.Context
import android.credentials.ClearCredentialStateException
import android.credentials.ClearCredentialStateRequest
import android.credentials.Credential
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.Bundle
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import java.util.Base64
import java.util.concurrent.Executor
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's credential service (Android 14 and later: the system's CredentialManager, which androidx.credentials calls).
 * Clearing the credential state (sign-out) answers at once, as a device's service does; Robolectric's own service never
 * answers, so a sign-out that clears it would wait for ever.
 * With a Google account on the device ([googleAccount], the start command's `google:EMAIL`) it answers a request for a
 * Google ID token as Play services' provider does: an account that gave this app a token before (the request's filter by
 * authorized accounts) or, asked without that filter, the account the user picks in the system's sheet (the device's
 * one). STAND-IN for Google's sign-in server: the ID token is an unsigned JWT naming the account (iss, aud, sub, email,
 * name), which the Firebase Authentication stand-in (stubs/com/google/firebase/auth) reads.
 */
@Implements(value = android.credentials.CredentialManager::class, minSdk = 34)
class DeviceCredentialService {
    companion object {
        /** The Google account signed in on the device, or none. */
        @JvmStatic var googleAccount: String? = null
        private val authorized = mutableSetOf<String>()
        private const val GOOGLE_ID = "com.google.android.libraries.identity.googleid."

        /** The subject (the Google account's id) of [account]'s ID tokens. */
        @JvmStatic fun subject(account: String) = "1" + Integer.toUnsignedString(account.lowercase().hashCode()).padStart(10, '0')
    }

    @Implementation
    protected fun clearCredentialState(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<Void?, ClearCredentialStateException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    @Implementation
    protected fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>,
    ) {
        val account = googleAccount
        val option = request.credentialOptions.firstOrNull { it.type == GOOGLE_ID + "TYPE_GOOGLE_ID_TOKEN_CREDENTIAL" }
        val onlyAuthorized = option?.credentialRetrievalData?.getBoolean(GOOGLE_ID + "BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS") == true
        if (account == null || option == null || onlyAuthorized && account !in authorized) {
            println("(the device's credential service: no ${if (account == null) "Google account on the device" else "Google account that signed in to this app before"})")
            executor.execute { callback.onError(GetCredentialException(GetCredentialException.TYPE_NO_CREDENTIAL, "no credential")) }
            return
        }
        authorized += account
        val data = option.credentialRetrievalData
        val clientId = data.getString(GOOGLE_ID + "BUNDLE_KEY_SERVER_CLIENT_ID") ?: data.getString(GOOGLE_ID + "siwg.BUNDLE_KEY_SERVER_CLIENT_ID")
        val name = account.substringBefore('@')
        val sub = subject(account)
        val jwt = { o: JSONObject -> Base64.getUrlEncoder().withoutPadding().encodeToString(o.toString().toByteArray()) }
        val token = jwt(JSONObject().put("alg", "none")) + "." + jwt(JSONObject().put("iss", "https://accounts.google.com")
            .put("aud", clientId).put("sub", sub).put("email", account).put("email_verified", true).put("name", name)) + "."
        println("(the device's Google account $account signs in to the app: an ID token for ${if (onlyAuthorized) "an account that signed in before" else "the account picked in the system's sheet"})")
        val credential = Credential(option.type, Bundle().apply {
            putString(GOOGLE_ID + "BUNDLE_KEY_ID", account)
            putString(GOOGLE_ID + "BUNDLE_KEY_ID_TOKEN", token)
            putString(GOOGLE_ID + "BUNDLE_KEY_DISPLAY_NAME", name)
        })
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }
}
