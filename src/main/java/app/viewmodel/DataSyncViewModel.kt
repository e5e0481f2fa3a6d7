/*
 * Holds the collaborators that sign-out and account deletion need as public properties, so
 * SignOutCoroutine and DataResetCoroutine reach them through the ViewModel reference. logout and
 * deleteAccount each launch one of these coroutine objects on Dispatchers.IO in viewModelScope,
 * which cancels the work when the ViewModel is cleared. statusFlow is the shared status:
 * DataResetCoroutine writes it and the UI reads it through uiState. stateFlow mirrors the mapped
 * DataStore data, starting at null and collecting only while it has subscribers.
 */
package app.viewmodel

import androidx.credentials.CredentialManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.scheduler.AlarmScheduler
import app.ui.compose2.ComposeMarker
import app.ui.compose2.EmptyState
import app.data5.AppLimitDao
import app.data5.AuthProvider
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.EmailRepository
import app.data5.ListQueryRunner
import app.data5.RestoreSource
import app.ui.compose2.UiState
import com.facebook.login.LoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.launch
import app.data5.SessionDao
import app.data5.SettingsService
import app.data5.UnlockRecordDao
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

/**
 * Two parameters share the type EmailRepository. workManager arrives as WorkManagerImpl but is
 * exposed as WorkManager. loginManager is a dagger Lazy, so DataResetCoroutine obtains the
 * LoginManager through get().
 */
@HiltViewModel
class DataSyncViewModel @Inject constructor(
    dataStoreMapper: DataStoreMapper,
    settingsRepository: EmailRepository,
    appRepository: RestoreSource,
    backupRepository: ListQueryRunner,
    syncRepository: UnlockRecordDao,
    cloudClient: AppLimitDao,
    dataStoreService: DataStoreService,
    credentialManager: CredentialManager,
    restoreService: AuthProvider,
    logoutHandler: SettingsService,
    sessionRepository: SessionDao,
    versionRepository: EmailRepository,
    serviceManager: ComposeMarker,
    workManager: WorkManagerImpl,
    alarmScheduler: AlarmScheduler,
    loginManager: Lazy<LoginManager>,
) : ViewModel() {

    /**
     * DataStore repository
     * */
    val keyStore = dataStoreService

    /**
     * Server repository
     * */
    val backupRepository = backupRepository
    /**
     * appRepository receives the usage reports and backupRepository the unlock records during
     * account deletion.
     */
    val appRepository = appRepository
    /**
     * syncRepository supplies the unlock records, read with isSignedIn = false.
     */
    val syncRepository = syncRepository
    /**
     * cloudClient supplies the usage records, read with isSignedIn = false.
     */
    val cloudClient = cloudClient
    /**
     * settingsRepository clears the user data on the server side using the access token.
     */
    val settingsRepository = settingsRepository
    /**
     * logoutHandler.clearAll is the last step of the account reset.
     */
    val logoutHandler = logoutHandler
    val restoreService = restoreService
    /**
     * Property names do not follow the parameters here: scheduleRepository holds the SessionDao,
     * which is queried for scheduled locks, and sessionRepository holds the second
     * EmailRepository.
     */
    val scheduleRepository = sessionRepository
    val sessionRepository = versionRepository

    /**
     * Login credentials logic
     * */
    val loginManager = loginManager
    /**
     * workManager below is exposed as its interface too.
     */
    val credentialManager: CredentialManager = credentialManager

    /**
     * Service manager
     * */
    val serviceManager = serviceManager

    /**
     * Work manager for background work
     * */
    val workManager: WorkManager = workManager

    /**
     * Alarm scheduler for timed locks
     * */
    val alarmScheduler = alarmScheduler

    /**
     * Status of the data reset
     * */
    val statusFlow = MutableStateFlow<UiState>(EmptyState)

    /**
     * Mapped DataStore state
     * */
    val stateFlow =
        dataStoreMapper.getMappedData()
            .flowOn(Dispatchers.IO).stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null,
            )

    /**
     * Read-only view of [statusFlow]
     * */
    val uiState = statusFlow.asStateFlow()

    /** Signs out: local session, schedules and credentials are cleared, then the server session. */
    fun logout() {
        // The launched coroutine's own scope is passed to invoke, unlike the call in
        // deleteAccount.
        viewModelScope.launch(Dispatchers.IO) { SignOutCoroutine(this@DataSyncViewModel).invoke(this) }
    }

    /** Uploads the local records, then deletes the account and every local trace of it. */
    fun deleteAccount() {
        // Progress and result of the reset appear in statusFlow and so in uiState.
        viewModelScope.launch(Dispatchers.IO) { DataResetCoroutine(this@DataSyncViewModel).invoke() }
    }
}
