package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.DataStoreService
import app.data5.ScheduleDao
import app.dao.SettingsRepository
import app.scheduler.AlarmScheduler
import app.ui.compose2.ComposeMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * repository and alarmScheduler are public because ToggleRuleEnabledLambda reaches them through
 * this view model.
 */
class MutedNotificationsViewModel(
    val repository: AlarmRepository,
    private val settings: SettingsRepository,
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
     * flowOn moves the settings read to IO. The value stays null until the first settings arrive,
     * and collection starts eagerly at creation.
     */
    val mutedNotifications = dataStoreService.observeSettings()
        .map { it.mutedNotifications }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Paged data cached in the view model scope
     */
    val pagedNotifications =
        alarmRepository.pagedLocks()
            .cachedIn(viewModelScope)

    /**
     * Reads the same settings stream as mutedNotifications and stays false until the settings
     * load.
     */
    val hasUnreadState: StateFlow<Boolean> = dataStoreService.observeSettings()
        .map { it.hasUnread }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
