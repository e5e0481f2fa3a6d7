package app.viewmodel

import app.data5.observeUnreadCount
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.filter
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.DataStoreService
import app.data5.ScheduleDao
import app.data5.PreferenceSyncer
import app.model.ImmediateLock
import app.model.ScheduledLock
import app.scheduler.AlarmScheduler
import app.ui.compose2.ComposeMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * repository and alarmScheduler are public because ToggleRuleEnabledLambda reaches them through
 * this view model.
 */
class MutedNotificationsViewModel(
    val repository: AlarmRepository,
    private val settings: PreferenceSyncer,
    private val serviceManager: ComposeMarker,
    val alarmScheduler: AlarmScheduler,
    scheduleDao: ScheduleDao,
    dataStoreService: DataStoreService,
    alarmRepository: AlarmRepository,
    private val notificationSettings: AppInfoRepository,
) : ViewModel() {

    /**
     * Count of unread muted notifications
     */
    val unreadCount: StateFlow<Long> = scheduleDao.observeUnreadCount()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    /**
     * flowOn moves the settings read to IO. The value stays false until the first settings arrive,
     * and collection starts eagerly at creation: whether the break tooltip is still to be shown.
     */
    val isTooltipVisible: StateFlow<Boolean> = dataStoreService.getDataStoreFlow()
        .map { it.showBreakTimeTooltip }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Paged data cached in the view model scope
     * (the scheduled breaks; a profile's ImmediateLock, kept for its next start by SellaRelCoroutine, only while it is
     * the running break: the settings' lock id, -1 once the break ended)
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedNotifications =
        dataStoreService.getDataStoreFlow().map { it.lock.id }.distinctUntilChanged().flatMapLatest { id ->
            alarmRepository.pagedLocks().map { page -> page.filter { it !is ImmediateLock || it.lock.id == id } } }
            .cachedIn(viewModelScope)

    /** The break profiles with their breaks, as the take-a-break tab lists them (each opens its sheet). */
    val pagedSellaRels = alarmRepository.pagedSellaRelsWithLocks().cachedIn(viewModelScope)

    /**
     * Reads the same settings stream as isTooltipVisible and stays false until the settings
     * load: whether usage tracking is on.
     */
    val hasUnreadState: StateFlow<Boolean> = dataStoreService.getDataStoreFlow()
        .map(TimestampLambda(2, null) as suspend (app.model.Settings2) -> Boolean)
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Turns usage tracking on or off; turning it on starts the service in the foreground. */
    fun onChangeTrackingAllowed(allowed: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            notificationSettings.setTrackingAllowed(allowed)
            if (allowed) serviceManager.promoteToForeground()
        }
    }

    /** Switches a scheduled break on or off, with its alarms. */
    fun onScheduleEnablementChange(lock: ScheduledLock) {
        val toggled = lock.copy(lock = lock.lock.copy(enabled = lock.lock.enabled != true))
        viewModelScope.launch(Dispatchers.IO) { ToggleRuleEnabledLambda(toggled, this@MutedNotificationsViewModel)() }
    }

    fun onClickDismissTooltip() {
        viewModelScope.launch(Dispatchers.IO) { notificationSettings.setShowBreakTimeTooltip(false) }
    }
}
