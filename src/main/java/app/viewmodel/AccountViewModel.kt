package app.viewmodel

import L7.h0_2
import android.content.res.Resources
import androidx.credentials.CredentialManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.DaggerLazy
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
import app.ui.compose2.AlarmScheduler
import app.ui.compose2.ComposeMarker
import app.ui.compose2.EmptyState
import app.ui.compose2.LocaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class AccountViewModel(
     resources: Resources,
     emailRepository: EmailRepository,
     savedStateHandle: SavedStateHandle,
     authRepository: DataStoreMapper,
     profileRepository: ViewHolderBinder,
     preferencesRepository: SingleQueryRunner,
     dateSelection: SystemStatusSource,
     genderSelection: SystemStatusSource,
     ageSelection: SystemStatusSource,
     regionRepository: EmailRepository,
     tokenStore: AppInfoRepository,
     statusSource: SystemStatusSource,
     credentialManager: CredentialManager,
     userRepository: AuthProvider,
     appConfig: SettingsService,
     heightSelection: SystemStatusSource,
     weightRepository: DataStoreService,
     serviceManager: ComposeMarker,
     alarmScheduler: AlarmScheduler,
     sessionStore: AppInfoRepository,
     loginManager: DaggerLazy,
     cloudSync: MessagingSourceI,
     coroutineScope: CoroutineScope,
     extraInfoSender: LocaleRepository
) : ViewModel() {
    private val authRepository: DataStoreMapper
    private val profileRepository: ViewHolderBinder
    private val preferencesRepository: SingleQueryRunner
    private val dateSelection: SystemStatusSource
    private val genderSelection: SystemStatusSource
    private val ageSelection: SystemStatusSource
    private val regionRepository: EmailRepository
    private val tokenStore: AppInfoRepository
    private val credentialManager: CredentialManager
    private val userRepository: AuthProvider
    private val appConfig: SettingsService
    private val heightSelection: SystemStatusSource
    private val weightRepository: DataStoreService
    private val serviceManager: ComposeMarker
    private val alarmScheduler: AlarmScheduler
    private val sessionStore: AppInfoRepository
    private val loginManager: DaggerLazy
    private val cloudSync: MessagingSourceI
    private val coroutineScope: CoroutineScope
    private val extraInfoSender: LocaleRepository
    private val _uiState: MutableStateFlow<EmptyState>
    private val _actionState: MutableStateFlow<EmptyState>
    private val _email: MutableStateFlow<String>
    private val _name: MutableStateFlow<String>
    private val _gender: MutableStateFlow<Any?>
    private val _birthYear: MutableStateFlow<Int>
    val uiState: StateFlow<EmptyState>
    val actionState: StateFlow<EmptyState>
    val email: StateFlow<String>
    val name: StateFlow<String>
    val gender: StateFlow<Any?>
    val birthYear: StateFlow<Int>
    val isValid: StateFlow<Any?>
    val isUpdateSuccess: StateFlow<Any?>
    val accessToken: StateFlow<String>
    val userProfileViewState: StateFlow<Any?>
    /**
     * Order matters here. The public StateFlows wrap the private MutableStateFlows, so those must
     * be assigned first, and isValid must exist before isUpdateSuccess reads it. resources,
     * emailRepository and savedStateHandle are used only here and are not stored.
     */
    init {
        this.authRepository = authRepository
        this.profileRepository = profileRepository
        this.preferencesRepository = preferencesRepository
        this.dateSelection = dateSelection
        this.genderSelection = genderSelection
        this.ageSelection = ageSelection
        this.regionRepository = regionRepository
        this.tokenStore = tokenStore
        this.credentialManager = credentialManager
        this.userRepository = userRepository
        this.appConfig = appConfig
        this.heightSelection = heightSelection
        this.weightRepository = weightRepository
        this.serviceManager = serviceManager
        this.alarmScheduler = alarmScheduler
        this.sessionStore = sessionStore
        this.loginManager = loginManager
        this.cloudSync = cloudSync
        this.coroutineScope = coroutineScope
        this.extraInfoSender = extraInfoSender
        this._uiState = MutableStateFlow(EmptyState)
        this._actionState = MutableStateFlow(EmptyState)
        this._email = MutableStateFlow("")
        this._name = MutableStateFlow("")
        this._gender = MutableStateFlow<Any?>(null)
        // Birth year starts at 1990 until the user picks one; name and email start empty.
        this._birthYear = MutableStateFlow(1990)
        this.uiState = _uiState.asStateFlow()
        this.actionState = _actionState.asStateFlow()
        this.email = _email.asStateFlow()
        this.name = _name.asStateFlow()
        this.gender = _gender.asStateFlow()
        this.birthYear = _birthYear.asStateFlow()
        // Derived from the email StateFlow, so this check re-runs whenever the email changes.
        val emailCheck = h0_2(this.email, resources, emailRepository, 1)
        val dispatcher = Dispatchers.IO
        // Stays null until the first check result arrives. With WhileSubscribed the upstream stops
        // when no collector remains and restarts on the next one.
        this.isValid = emailCheck.flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
        val inputCheck = ProfileInputCheck(2)
        // Combines isValid with name. It reads false until the combined flow emits.
        this.isUpdateSuccess = h0_2(this.isValid, this.name, inputCheck, 0).flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
        // Backed by the saved-state key "accessToken", so it survives process recreation and reads
        // "" when the key is absent.
        this.accessToken = savedStateHandle.getStateFlow("accessToken", "")
        // Null until the mapped data emits; the mapping runs on IO.
        this.userProfileViewState = authRepository.getMappedData().flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }
}
