package app.viewmodel

import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerImpl
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.core.AlarmScheduler
import app.ui.compose2.ComposeMarker
import app.ui.compose2.EmptyState
import app.data5.AppLimitDao
import app.data.AppRepository
import app.data5.AuthProvider
import app.data.BackupRepository
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.EmailRepository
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
 * Exposes its dependencies publicly so DataResetCoroutine can reach them. statusFlow starts at
 * EmptyState, which differs from the IdleState set when a reset begins.
 */
@HiltViewModel
class DataSyncViewModel @Inject constructor(
    dataStoreMapper: DataStoreMapper,
    settingsRepository: EmailRepository,
    appRepository: AppRepository,
    backupRepository: BackupRepository,
    syncRepository: UnlockRecordDao,
    cloudClient: AppLimitDao,
    dataStoreService: DataStoreService,
    credentialManager: CredentialManagerImpl,
    restoreService: AuthProvider,
    logoutHandler: SettingsService,
    sessionRepository: SessionDao,
    versionRepository: EmailRepository,
    serviceManager: ComposeMarker,
    workManager: WorkManagerImpl,
    alarmScheduler: AlarmScheduler,
    loginManager: Lazy<K0.z_2>,
) : ViewModel() {

    /**
     * DataStore repository
     * */
    val keyStore = dataStoreService

    /**
     * Server repository
     * */
    val backupRepository = backupRepository
    val appRepository = appRepository
    val syncRepository = syncRepository
    val cloudClient = cloudClient
    /**
     * Both settingsRepository and sessionRepository are EmailRepository instances, injected
     * through separate parameters.
     */
    val settingsRepository = settingsRepository
    val logoutHandler = logoutHandler
    val restoreService = restoreService
    /**
     * scheduleRepository holds the SessionDao passed as sessionRepository. The sessionRepository
     * property holds versionRepository.
     */
    val scheduleRepository = sessionRepository
    val sessionRepository = versionRepository

    /**
     * Login credentials logic
     * */
    val loginManager = loginManager
    /**
     * Exposed as the CredentialManager interface, although injected as CredentialManagerImpl.
     * workManager below is exposed the same way.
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
    val statusFlow = MutableStateFlow<Any>(EmptyState)

    /**
     * Mapped DataStore state
     * */
    val stateFlow =
        dataStoreMapper.getMappedData()
            .flowOn(I7.S_2.b).stateIn(
                scope = viewModelScope,
                started = L7.u0_2.a(),
                initialValue = null,
            )

    /**
     * Read-only view of [statusFlow]
     * */
    val uiState = statusFlow.asStateFlow()
}
