package app.viewmodel

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data4.DeviceActivation
import app.data5.AppInfoRepository
import app.data5.EmailRepository
import app.data5.MessagingSourceI
import app.data5.PrefsProvider
import app.data5.SystemStatusSource
import app.data5.ViewHolderBinder
import app.ui.compose2.EmptyDefaults
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.fenvarex.appdetox.qualitytimeforself.R
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import dagger.Lazy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/** Signing in with Google or Facebook: the account is registered (or found) on the server for this device. */
class CredentialLoginViewModel(
    val accountRepository: EmailRepository,
    val sessionStore: PrefsProvider,
    val deviceIdProvider: ViewHolderBinder,
    val pushTokenRepository: SystemStatusSource,
    val installIdRepository: SystemStatusSource,
    val advertisingIdRepository: SystemStatusSource,
    val credentialManager: CredentialManager,
    val navigator: CallbackManager,
    val loginRepository: AppInfoRepository,
    val registrationRepository: SystemStatusSource,
    val tokenStore: MessagingSourceI,
    val loginManager: Lazy<LoginManager>,
    val scope: CoroutineScope,
) : ViewModel() {
    /**
     * The handler turns every uncaught exception from coroutines launched with this context
     * into a failure outcome on uiState.
     */
    val backgroundContext: CoroutineContext = Dispatchers.IO + CoroutineExceptionHandler { _, _ ->
        uiState.value = EmptyDefaults.Failure()
    }
    /**
     * The login outcome the screen acts on (EmptyDefaults.Failure / NewUser / ExistingUser); no
     * outcome until a sign-in ends. uiStateFlow is the read-only view of this flow.
     */
    val uiState = MutableStateFlow<EmptyDefaults>(NoOutcome)
    val uiStateFlow: StateFlow<EmptyDefaults> = uiState.asStateFlow()
    /** Receives the Facebook login activity's result (the DI's callback manager). */
    val callbackManager: CallbackManager get() = navigator

    /**
     * The Google button's click (the Intent is an empty one): asks the Credential Manager for a Google ID token of an
     * account that signed in here before; GoogleSignInCoroutine signs in to Firebase with it.
     */
    fun onReceiveGoogleSignInResult(context: Context, intent: Intent) {
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(credentialOption(context))
            .build()
        viewModelScope.launch(Dispatchers.IO) {
            getGoogleSignIn(context, request)
        }
    }

    fun credentialOption(context: Context): GetGoogleIdOption = GetGoogleIdOption.Builder()
        .setFilterByAuthorizedAccounts(true)
        .setServerClientId(context.getString(R.string.default_web_client_id))
        .build()

    suspend fun getGoogleSignIn(context: Context, request: GetCredentialRequest) =
        GoogleSignInCoroutine(this, context, request)()

    suspend fun processSignInResult(user: FirebaseUser?, authRef: Ref.ObjectRef<FirebaseAuth>) =
        CredentialSignInCoroutine(this, user, authRef).run()

    suspend fun processSignUpResult(user: FirebaseUser?, authRef: Ref.ObjectRef<FirebaseAuth>) =
        CredentialSignInCoroutine(this, user, authRef).run()

    /** Logs in with Facebook unless a valid token is kept, then registers the account for this device. */
    fun onClickFacebookLogin(activity: ComponentActivity) {
        val token = AccessToken.getCurrentAccessToken()
        if (token != null && !token.isExpired) {
            onFacebookToken(token)
            return
        }
        val manager = loginManager.get()
        manager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) = onFacebookToken(result.accessToken)
            override fun onCancel() {}
            override fun onError(error: FacebookException) {
                uiState.value = EmptyDefaults.Failure()
            }
        })
        manager.logIn(activity, callbackManager, listOf("public_profile", "email"))
    }

    private fun onFacebookToken(token: AccessToken) {
        uiState.value = NoOutcome
        viewModelScope.launch(backgroundContext) {
            val outcome = FacebookProfileLoader(this@CredentialLoginViewModel, token)(this).onSuccess { device ->
                onDeviceActivated(device)
            }
            uiState.value = outcomeState(outcome)
        }
    }

    /**
     * A sign-in's outcome for the screen: a new account by its session's access token (the register route's
     * "accessToken" argument, with which it saves the profile), an existing one by its activation, or a failure.
     */
    fun outcomeState(outcome: Result<DeviceActivation>): EmptyDefaults = outcome.fold(
        onSuccess = { device ->
            if (device.newAccount) EmptyDefaults.NewUser(device.accessToken) else EmptyDefaults.ExistingUser(device)
        },
        onFailure = { EmptyDefaults.Failure() },
    )

    /** No sign-in has ended yet (or one is running). */
    private object NoOutcome : EmptyDefaults()

    /** Keeps the new session and registers this device's FCM token for it (not awaited). */
    suspend fun onDeviceActivated(device: DeviceActivation) {
        loginRepository.execute(device.accessToken)
        loginRepository.saveUser(device.user)
        scope.launch(Dispatchers.IO) { registerFcmToken(device) }
    }
}
