package app.viewmodel

import android.content.res.Resources
import android.util.Patterns
import androidx.credentials.CredentialManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.Lazy
import app.common.UiEvent
import app.data.AuthEntity
import app.data5.AppInfoRepository
import app.data5.AuthProvider
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.EmailRepository
import app.data5.MessagingSourceI
import app.data5.SettingsService
import app.data5.SingleQueryRunner
import app.data5.SystemStatusSource
import app.data5.ViewHolderBinder
import app.scheduler.AlarmScheduler
import app.ui.compose2.ComposeMarker
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyState
import app.ui.compose2.ErrorResult
import app.ui.compose2.LocaleRepository
import app.ui.compose2.UiState
import app.util4.getErrorMessageResId
import app.util4.parseErrorCode
import com.fenvarex.appdetox.qualitytimeforself.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Registration: an email account (email, password, birth year, gender) or the profile of an
 * account that signed in through Google or Facebook (uid, birth year, gender).
 */
class AccountViewModel(
     resources: Resources,
     emailRepository: EmailRepository,
     savedStateHandle: SavedStateHandle,
     val authRepository: DataStoreMapper,
     val deviceInfo: ViewHolderBinder,
     val settingsStore: SingleQueryRunner,
     val tokenStore: SystemStatusSource,
     val deviceIdPreference: SystemStatusSource,
     val advertisingIdPreference: SystemStatusSource,
     val api: EmailRepository,
     val registerUseCase: AppInfoRepository,
     val systemStatus: SystemStatusSource,
     val credentialManager: CredentialManager,
     val userRepository: AuthProvider,
     val appConfig: SettingsService,
     val statusSource: SystemStatusSource,
     val settingsRepository: DataStoreService,
     val serviceManager: ComposeMarker,
     val alarmScheduler: AlarmScheduler,
     val syncToken: SystemStatusSource,
     val loginManager: Lazy<*>,
     val cloudSync: MessagingSourceI,
     val appScope: CoroutineScope,
     val localeManager: LocaleRepository
) : ViewModel() {
    /** The outcome of the last registration: EmptyState, IdleState while it runs, then its result. */
    val registerState = MutableStateFlow<UiState>(EmptyState)
    private val _popBackStackEvent = MutableStateFlow(UiEvent(consumed = true))
    private val _email: MutableStateFlow<String>
    private val _password: MutableStateFlow<String>
    private val _gender: MutableStateFlow<Gender>
    private val _birthYear: MutableStateFlow<Int>
    val popBackStackEvent: StateFlow<UiEvent> = _popBackStackEvent.asStateFlow()
    val finishRegisterEvent: StateFlow<UiEvent>
    val emailFlow: StateFlow<String>
    val passwordFlow: StateFlow<String>
    val genderFlow: StateFlow<Gender>
    val yearFlow: StateFlow<Int>
    val errorMessageFlow: StateFlow<String>
    val isEnabledFlow: StateFlow<Boolean>
    val isValid: StateFlow<String?>
    val accessToken: StateFlow<String>
    val uidFlow: StateFlow<String>
    /** Nothing in the app hands the register screen an auth entity. */
    val authEntityFlow: StateFlow<AuthEntity?> = MutableStateFlow<AuthEntity?>(null).asStateFlow()
    val userProfileViewState: StateFlow<Any?>
    /**
     * Order matters here. The public StateFlows wrap the private MutableStateFlows, so those must
     * be assigned first, and the email check must exist before isEnabledFlow reads it. resources,
     * emailRepository and savedStateHandle are used only here and are not stored.
     */
    init {
        this._email = MutableStateFlow("")
        this._password = MutableStateFlow("")
        this._gender = MutableStateFlow(Gender.MALE)
        // Birth year starts at 1990 until the user picks one; email and password start empty.
        this._birthYear = MutableStateFlow(1990)
        this.emailFlow = _email.asStateFlow()
        this.passwordFlow = _password.asStateFlow()
        this.genderFlow = _gender.asStateFlow()
        this.yearFlow = _birthYear.asStateFlow()
        // Derived from the email StateFlow, so this check re-runs whenever the email changes: empty
        // input has no error, a malformed address the format error, and an address the server
        // refuses the sign-in error.
        val emailCheck = this.emailFlow.mapLatest { email ->
            email to when {
                email.isEmpty() -> null
                !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> resources.getString(R.string.email_format)
                emailRepository.checkEmail(email).isFailure -> resources.getString(R.string.cloud_auth_failed)
                else -> null
            }
        }
        val dispatcher = Dispatchers.IO
        // Stays null until the first check result arrives. With WhileSubscribed the upstream stops
        // when no collector remains and restarts on the next one.
        val checkedEmail = emailCheck.flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
        this.isValid = checkedEmail.map { it?.second }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
        // The continue button needs a checked email and a password.
        this.isEnabledFlow = combine(checkedEmail, this.emailFlow, this.passwordFlow) { checked, email, password ->
            checked != null && checked.first == email && checked.second == null && email.isNotEmpty() && password.isNotEmpty()
        }.flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
        this.errorMessageFlow = combine(this.isValid, registerState) { error, state ->
            error ?: (state as? ErrorResult)?.error?.message?.let { resources.getString(parseErrorCode(it).getErrorMessageResId()) } ?: ""
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
        this.finishRegisterEvent = registerState.filterIsInstance<ContentResult<*>>().map { UiEvent() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, UiEvent(consumed = true))
        // Backed by the saved-state key "accessToken", so it survives process recreation and reads
        // "" when the key is absent.
        this.accessToken = savedStateHandle.getStateFlow("accessToken", "")
        // The account that signed in without gender and birth year (Google, Facebook, or the start's permission check
        // hands its access token to RegisterScreen as the route's "accessToken"); "" for a new email account.
        this.uidFlow = this.accessToken
        // Null until the mapped data emits; the mapping runs on IO.
        this.userProfileViewState = authRepository.getMappedData().flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    fun onEmailChange(email: String) {
        _email.value = email
    }

    fun onPasswordChange(password: String) {
        _password.value = password
    }

    fun onGenderChange(gender: Gender) {
        _gender.value = gender
    }

    fun onYearChange(year: Int) {
        _birthYear.value = year
    }

    fun onFinishRegisterEmailAccount(email: String, year: Int, gender: Gender, password: String) {
        viewModelScope.launch(Dispatchers.IO) { DeviceRegistrationJob(this@AccountViewModel, email, year, gender, password).run() }
    }

    fun onFinishRegisterSNSAccount(uid: String, gender: Gender, year: Int) {
        viewModelScope.launch(Dispatchers.IO) { UserProfileSaveCoroutine(this@AccountViewModel, uid, gender, year)() }
    }

    fun onCancelRegister() {
        _popBackStackEvent.value = UiEvent()
    }
}
