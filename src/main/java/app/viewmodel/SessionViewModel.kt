package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppInfoRepository
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.EmailRepository
import app.data5.SellaRelDao
import app.data5.SystemStatusSource
import app.di.AppComponent
import app.monitor.UsageMonitor
import app.ui.compose2.AlarmScheduler
import app.ui.compose2.ComposeMarker
import app.ui.compose2.IdleState
import app.ui.compose2.LocaleRepository
import app.state.ErrorStateEmitter
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex

/**
 * Opt-in is needed for mapLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SessionViewModel(
    dataStoreService: DataStoreService,
    emailRepository: EmailRepository,
    config: SystemStatusSource,
    api: EmailRepository,
    prefs: AppInfoRepository,
    settingsRepo: SystemStatusSource,
    serviceManager: ComposeMarker,
    alarmScheduler: AlarmScheduler,
    tokenStore: AppInfoRepository,
    statusSource: SystemStatusSource,
    sessionStore: DataStoreMapper,
    featureFlags: SellaRelDao,
    remoteFlags: SellaRelDao,
    extraInfoSender: LocaleRepository,
    infoRepository: AppInfoRepository,
    mutex: Mutex
) : ViewModel() {

    /**
     * Public so helper coroutines such as PlatformInfoCoroutine can reach these dependencies.
     */
    val api: EmailRepository = api

    val prefs: AppInfoRepository = prefs

    val settingsRepo: SystemStatusSource = settingsRepo

    val serviceManager: ComposeMarker = serviceManager

    val alarmScheduler: AlarmScheduler = alarmScheduler

    val tokenStore: AppInfoRepository = tokenStore

    val statusSource: SystemStatusSource = statusSource

    val sessionStore: DataStoreMapper = sessionStore

    val featureFlags: SellaRelDao = featureFlags

    val remoteFlags: SellaRelDao = remoteFlags

    val extraInfoSender: LocaleRepository = extraInfoSender

    val infoRepository: AppInfoRepository = infoRepository

    val mutex: Mutex = mutex

    /**
     * distinctUntilChanged sits after flowOn, so the IO-mapped values are compared before
     * subscribers see them.
     */
    val userFlow = ViewModelFlowMapper(dataStoreService.getDataStoreFlow(), 1)
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    val deviceFlow = ViewModelFlowMapper(dataStoreService.getDataStoreFlow(), 2)
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    /**
     * mapLatest cancels an unfinished load when a new key arrives, and distinctUntilChanged
     * prevents a reload for an unchanged key.
     */
    val stateFlow = dataStoreService.getDataStoreFlow()
        .mapLatest { SessionKeyMapper()(it) }
        .distinctUntilChanged()
        .mapLatest { PlatformStateLoader(emailRepository, this@SessionViewModel, dataStoreService)(it) }
        .catch { ErrorStateEmitter(23)(this, it) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, IdleState)

    // Platform info fetched once from the API
    val messageFlow = flow<Any> { PlatformInfoCoroutine(this@SessionViewModel, this)() }
        .catch { ErrorStateEmitter(24)(this, it) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, IdleState)

    /**
     * The casts throw ClassCastException if the holder or provider is of another type, failing
     * view model creation.
     */
    val statusFlow = (((config.holder.value as AppComponent).usageMonitorProvider as Provider<*>).get() as UsageMonitor).events
        .flowOn(Dispatchers.IO)
        .catch { ErrorStateEmitter(22)(this, it) }
        .flowOn(Dispatchers.IO)

    val inFlightLatch = E7.a_2(true)
}
