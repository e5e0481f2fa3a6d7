package app.viewmodel

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.os.Looper
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PrepareGetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.SavedStateHandle
import app.core.AppComponent2
import app.core.DependencyContainer
import app.core.ModuleHolder
import com.fenvarex.appdetox.qualitytime.QualityTimeApplication
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import android.content.ComponentName
import app.data4.User
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyDefaults
import com.google.firebase.auth.FirebaseAuth
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.QualityTimeServer

/**
 * The Google button's sign-in over the DI's view model. The device's credential provider can't answer under the test
 * host, so a provider here has no account that signed in before and hands the token of the account the user picks
 * on the second ask; the Firebase sign-in stand-in fails a token that is not one of its stand-in's, and the app keeps the
 * login page (no outcome); with one it takes, a new account goes on to register with its session.
 */
@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest {
    private class DeviceProvider(val idToken: String = "id-token") : CredentialManager {
        val asked = CopyOnWriteArrayList<GetCredentialRequest>()

        override fun getCredentialAsync(
            context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
            callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
        ) {
            asked += request
            if (asked.size == 1) callback.onError(NoCredentialException())
            else callback.onResult(GetCredentialResponse(GoogleIdTokenCredential.Builder().setId("a@example.com").setIdToken(idToken).build()))
        }

        override fun getCredentialAsync(
            context: Context, pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle,
            cancellationSignal: CancellationSignal?, executor: Executor,
            callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
        ) = throw UnsupportedOperationException()

        override fun prepareGetCredentialAsync(
            request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
            callback: CredentialManagerCallback<PrepareGetCredentialResponse, GetCredentialException>,
        ) = throw UnsupportedOperationException()

        override fun createCredentialAsync(
            context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
            callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
        ) = throw UnsupportedOperationException()

        override fun clearCredentialStateAsync(
            request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
            callback: CredentialManagerCallback<Void?, ClearCredentialException>,
        ) = throw UnsupportedOperationException()

        override fun createSettingsPendingIntent(): PendingIntent = throw UnsupportedOperationException()
    }

    private val app = RuntimeEnvironment.getApplication() as QualityTimeApplication
    private val server = QualityTimeServer()

    @After
    fun stop() {
        FirebaseAuth.getInstance().signOut()
        System.clearProperty("qualitytime.server.url")
        server.stop()
    }

    private fun viewModel(provider: DeviceProvider): CredentialLoginViewModel {
        val component = app.generatedComponent() as AppComponent2
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        val built = viewModels.getValue(CredentialLoginViewModel::class.java).get() as CredentialLoginViewModel
        return with(built) {
            CredentialLoginViewModel(
                accountRepository, sessionStore, deviceIdProvider, pushTokenRepository, installIdRepository,
                advertisingIdRepository, provider, navigator, loginRepository, registrationRepository, tokenStore,
                loginManager, scope,
            )
        }
    }

    private fun <T> settle(value: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(value()) && System.currentTimeMillis() < deadline) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return value()
    }

    @Test
    fun withNoAccountSignedInBeforeItAsksForOneAndAFailedFirebaseSignInLeavesNoOutcome() {
        val provider = DeviceProvider()
        val viewModel = viewModel(provider)
        val before = viewModel.uiState.value

        viewModel.onReceiveGoogleSignInResult(app, Intent())
        settle({ provider.asked.size }) { it >= 2 }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        assertEquals(2, provider.asked.size)
        // First an account that signed in here before, then the user's pick of any Google account.
        val first = provider.asked[0].credentialOptions.single() as GetGoogleIdOption
        assertTrue(first.filterByAuthorizedAccounts)
        assertTrue(provider.asked[1].credentialOptions.single() is GetSignInWithGoogleOption)
        // Firebase can't be reached: the failed sign-in task is dropped, no outcome is shown.
        assertEquals(before, viewModel.uiState.value)
    }

    /** A new account's sign-in with a Google account on the phone, once it has its outcome. */
    private fun signInNewAccount(): CredentialLoginViewModel {
        server.start(0)
        System.setProperty("qualitytime.server.url", server.url)
        shadowOf(app).declareComponentUnbindable(ComponentName(app, "androidx.room.MultiInstanceInvalidationService"))
        android.provider.Settings.Secure.putString(app.contentResolver, "android_id", "device-1")
        // an ID token as the device's stand-in service issues it, which the Firebase Authentication stand-in takes
        val claims = Base64.getUrlEncoder().encodeToString("""{"sub":"7","email":"a@example.com"}""".toByteArray())
        val viewModel = viewModel(DeviceProvider("none.$claims."))

        viewModel.onReceiveGoogleSignInResult(app, Intent())
        settle({ viewModel.uiState.value }) { it is EmptyDefaults.NewUser || it is EmptyDefaults.Failure }
        return viewModel
    }

    @Test
    fun aNewAccountGoesOnToRegisterWithItsSession() {
        val viewModel = signInNewAccount()
        val state = viewModel.uiState.value

        // the register route reads the new account's session from it (its profile save and user fetch)
        val session = (state as EmptyDefaults.NewUser).userId
        assertTrue(runBlocking { viewModel.accountRepository.fetchUser(session) }.isSuccess)
        // the account is the Google account's e-mail
        assertEquals("a@example.com", server.accounts.values.single().email)
    }

    /**
     * The gender and birth year the new account gives on the register pages reach the session's user, which the graph's
     * start checks (after a date change) before it shows the tabs.
     */
    @Test
    fun aNewAccountsProfileReachesTheSession() {
        val component = app.generatedComponent() as AppComponent2
        val viewModels = DependencyContainer(component, ModuleHolder(component), SavedStateHandle()).hiltViewModelMap
        val token = (signInNewAccount().uiState.value as EmptyDefaults.NewUser).userId
        val session = viewModels.getValue(SessionViewModel::class.java).get() as SessionViewModel
        settle({ session.stateFlow.value }) { it is ContentResult<*> }

        (viewModels.getValue(AccountViewModel::class.java).get() as AccountViewModel).onFinishRegisterSNSAccount(token, Gender.FEMALE, 1990)
        val user = settle({ (session.stateFlow.value as ContentResult<*>).content as User }) { it.yearOfBirth == 1990 }

        assertEquals(1990 to "FEMALE", user.yearOfBirth to user.gender)
    }
}
