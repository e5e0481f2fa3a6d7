package app.viewmodel

import androidx.credentials.CredentialManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.LoginManager
import app.core.BuilderProvider
import app.database.adapters.ActivityRepository
import app.data5.AppInfoRepository
import app.data5.EmailRepository
import app.data5.MessagingSourceI
import app.data5.PrefsProvider
import app.data5.SystemStatusSource
import app.data5.ViewHolderBinder
import app.session.LoginSession
import app.ui.compose2.IdleState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CredentialLoginViewModel(
    val accountRepository: EmailRepository,
    val sessionStore: PrefsProvider,
    val preferences: ViewHolderBinder,
    val loginState: SystemStatusSource,
    val sessionState: SystemStatusSource,
    val profileState: SystemStatusSource,
    val credentialManager: CredentialManager,
    val navigator: BuilderProvider,
    val loginRepository: AppInfoRepository,
    val registrationRepository: AppInfoRepository,
    val tokenStore: MessagingSourceI,
    val loginManager: LoginManager,
    val coroutineScope: CoroutineScope,
) : ViewModel() {
    /**
     * The empty handler drops every uncaught exception from coroutines launched with this context,
     * so a failing loader leaves uiState unchanged with no error.
     */
    val backgroundContext: CoroutineContext = Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }
    /**
     * Starts as IdleState until the loader replaces it; uiState is the read-only view of this
     * flow.
     */
    val dataCache = MutableStateFlow<Any>(IdleState)
    val loginSession = LoginSession()
    val uiState: StateFlow<Any> = dataCache.asStateFlow()

    init {
        // Runs once per ViewModel on the IO dispatcher and is cancelled when viewModelScope is
        // cleared.
        viewModelScope.launch(backgroundContext, block = CredentialStateLoader(this))
    }

    /**
     * Not run in backgroundContext, so the empty handler does not apply here and an exception from
     * LoginTask reaches the caller.
     */
    suspend fun login(result: ActivityRepository): Result<Any?> =
        withContext(Dispatchers.IO, LoginTask(this, result))
}
