/*
 * Backs a login-method chooser by holding the injected login services and stores. It exposes
 * read-only UI state that starts from LoginStateHolder. Its one suspending entry point runs a
 * caller-supplied loader on the IO dispatcher and reports the outcome as a Result instead of
 * throwing.
 */
package com.fenvarex.appdetox.qualitytime.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AppleLoginService
import data.AuthRepository
import data.DeviceInfo
import data.EmailLoginService
import data.FacebookLoginService
import data.GoogleLoginService
import data.PasswordLoginService
import data.SessionStoreImpl
import data.SettingsRepository
import data.UserStore
import event.LoginEventFlow
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LoginMethodLoader
import preferences.PreferencesStore
import security.PasswordStore
import service.LoginStateHolder

@HiltViewModel
class ChooseLoginMethodViewModel @Inject constructor(
    private val passwordLoginService: PasswordLoginService,
    private val deviceInfo: DeviceInfo,
    private val appleLoginService: AppleLoginService,
    private val facebookLoginService: FacebookLoginService,
    private val authRepository: AuthRepository,
    private val sessionStore: SessionStoreImpl,
    private val passwordStore: PasswordStore,
    private val emailLoginService: EmailLoginService,
    private val secondEmailLoginService: EmailLoginService,
    workManager: WorkManagerImpl,
    private val userStore: UserStore,
    private val googleLoginService: GoogleLoginService,
    private val secondGoogleLoginService: GoogleLoginService,
    private val thirdGoogleLoginService: GoogleLoginService,
    private val settingsRepository: SettingsRepository,
    private val preferences: PreferencesStore
) : ViewModel() {

    /**
     * Keeps the injected implementation behind the WorkManager interface type.
     */
    private val workManager: WorkManager = workManager

    /**
     * Any coroutine launched with this context runs on IO, and its uncaught exceptions are dropped
     * by the empty handler instead of reaching the default handler.
     */
    private val scopeContext: CoroutineContext = Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }

    private val _uiState = MutableStateFlow(LoginStateHolder)
    /**
     * Callers get a read-only StateFlow; only this class writes through _uiState.
     */
    val uiState: StateFlow<LoginStateHolder> = _uiState.asStateFlow()

    private val _events = LoginEventFlow()

    init {
        viewModelScope.launch(scopeContext) { }
    }

    /**
     * Suspends the caller until load() returns. An exception from the loader comes back as
     * Result.failure rather than propagating.
     */
    suspend fun loadLoginMethods(loader: LoginMethodLoader): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching { loader.load() }
    }
}
