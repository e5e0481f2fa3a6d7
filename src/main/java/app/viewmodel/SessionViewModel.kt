package app.viewmodel

import app.monitor.AppUsageMonitor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppInfoRepository
import app.data5.DataStoreMapper
import app.data5.DataStoreService
import app.data5.EmailRepository
import app.data5.SellaRelDao
import app.data5.SystemStatusSource
import app.scheduler.AlarmScheduler
import app.ui.compose2.ComposeMarker
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.ui.compose2.IdleState
import app.ui.compose2.LocaleRepository
import app.ui.compose2.UiState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Opt-in is needed for mapLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SessionViewModel(
    dataStoreService: DataStoreService,
    emailRepository: EmailRepository,
    val config: SystemStatusSource,
    api: EmailRepository,
    prefs: AppInfoRepository,
    settingsRepo: SystemStatusSource,
    serviceManager: ComposeMarker,
    alarmScheduler: AlarmScheduler,
    tokenStore: SystemStatusSource,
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

    val tokenStore: SystemStatusSource = tokenStore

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
    val userFlow = dataStoreService.getDataStoreFlow().map { it.user }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    /** The stored dark-theme switch (Settings), which MainActivity hands to the night mode (NightModeSetter). */
    val darkThemeFlow = dataStoreService.getDataStoreFlow().map { it.darkThemeEnabled }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    /** Whether the user chose to ignore the app update (setIsUpdateIgnored). */
    val deviceFlow = dataStoreService.getDataStoreFlow().map { it.isUpdateIgnored }
        .flowOn(Dispatchers.IO)
        .distinctUntilChanged()

    /**
     * mapLatest cancels an unfinished load when a new key arrives, and distinctUntilChanged
     * prevents a reload for an unchanged key. A loaded user is the one stored with the session, so a
     * profile saved under the same token (a Google or Facebook account's register pages) reaches it.
     */
    val stateFlow = dataStoreService.getDataStoreFlow()
        .mapLatest { it.accessToken }
        .distinctUntilChanged()
        .mapLatest { LoginFlowJob(emailRepository, this@SessionViewModel, dataStoreService)(it) }
        .combine(sessionStore.getMappedData()) { state, stored -> if (state is ContentResult<*> && stored != null) ContentResult(stored) else state }
        .catch { emit(ErrorResult(it)) }
        .flowOn(Dispatchers.IO)
        .stateIn<UiState>(viewModelScope, SharingStarted.Eagerly, IdleState)

    // Platform info fetched once from the API
    val messageFlow = flow<UiState> { PlatformInfoCoroutine(this@SessionViewModel, this)() }
        .catch { emit(ErrorResult(it)) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, IdleState)

    /**
     * The usage monitor's events; a failure ends the flow quietly.
     */
    val statusFlow = (config.holder.source as AppUsageMonitor).installedAppsManager.get().events
        .flowOn(Dispatchers.IO)
        .catch { }
        .flowOn(Dispatchers.IO)

    val inFlightLatch = AtomicBoolean(true)

    /** Set while the block screen is shown. */
    var isBlockScreenActive = false

    /** Set while the lock screen is shown. */
    var isLockScreenActive = false

    /** Stores whether the user ignores the offered app update. */
    fun setIsUpdateIgnored(isIgnored: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { ScheduleToggleJob(this@SessionViewModel, isIgnored).run() }
    }

    /**
     * The bottom bar's tooltip dismissal (MainActivityContent's PageLoadHandler): the break-time
     * update tooltip is not shown again. Written through the DI's kind-16 settings writer.
     */
    fun dismissBreakTimeUpdateTooltip() {
        viewModelScope.launch(Dispatchers.IO) { infoRepository.setShowBreakTimeUpdateTooltip(false) }
    }
}
