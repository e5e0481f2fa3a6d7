/*
 * Holds the state of a permission checklist screen: the list of permission groups, a map marking
 * each group unchecked, the new-user flag from saved state and the user's account type from the
 * data store. Creating it also clears a stored new-user flag. The public methods each launch an IO
 * coroutine in viewModelScope, so pending work is cancelled with the ViewModel, and delegate to
 * the repositories or the alarm scheduler.
 */
package app.viewmodel

import app.data5.getNewUser
import app.data5.setNewUser
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.data5.DataStoreService
import app.data5.DataStoreMapper
import app.data5.NotificationService
import app.data5.TimerService
import app.data5.AppInfoRepository
import app.data5.SystemStatusSource
import app.scheduler.AlarmScheduler
import app.ui.compose2.ComposeMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ScheduleViewModel(
    internal val systemSource: SystemStatusSource,
    internal val notificationSource: SystemStatusSource,
    internal val infoRepository: AppInfoRepository,
    internal val thirdSource: SystemStatusSource,
    internal val alarmScheduler: AlarmScheduler,
    internal val infoRepository2: AppInfoRepository,
    internal val serviceManager: ComposeMarker,
    private val coroutineScope: CoroutineScope,
    workManagerImpl: WorkManagerImpl,
    internal val settingsRepository: DataStoreService,
    notificationService: NotificationService,
    timerService: TimerService,
    dataStoreMapper: DataStoreMapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    internal val workManager: WorkManager
    internal val reminders: ArrayList<PermissionGroup>
    /**
     * Values are nullable, but init puts false for every group.
     */
    val checkedMap: SnapshotStateMap<PermissionGroup, Boolean?>

    val newUserFlow: StateFlow<Boolean>
    val stateFlow: StateFlow<Any?>
    val serviceManagerRef: ComposeMarker

    init {
        this.workManager = workManagerImpl
        this.reminders = PermissionGroup.all()
        val groups = PermissionGroup.all()
        val items = ArrayList<Pair<PermissionGroup, Boolean?>>()
        // Duplicate groups collapse to one entry in toMap; for example three distinct groups give
        // three entries, all false.
        for (item in groups) {
            items.add(Pair(item, false))
        }
        // A SnapshotStateMap lets Compose recompose readers when an entry changes.
        checkedMap = SnapshotStateMap()
        checkedMap.putAll(items.toMap())
        // The stored flag is rewritten only when it reads true, so a ViewModel created afterwards
        // reads false; null or false leaves the store untouched.
        viewModelScope.launch(Dispatchers.IO) {
            val state = settingsRepository.getNewUser()
            if (state == true) {
                settingsRepository.setNewUser(false)
            }
        }
        // This flag comes from saved state, not the data store, so the reset above does not change
        // it.
        newUserFlow = savedStateHandle.getStateFlow("newUser", false)
        // stateFlow holds null until the mapped data arrives: the signed-in user's account type.
        stateFlow = dataStoreMapper.getMappedData().map { it?.accountType }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
        this.serviceManagerRef = serviceManager
    }

    /** Checks each permission again (the screen calls this on resume). */
    fun checkPermissions() {
        viewModelScope.launch(Dispatchers.IO) { runWorkScheduling() }
    }

    /** Stores the daily recap choice and schedules or cancels its alarm. */
    fun setDailyRecapEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The choice is stored before the alarm is scheduled or cancelled, and the second
            // argument is always false here.
            infoRepository.setDailyRecapEnabled(enabled)
            alarmScheduler.scheduleDailyRecap(enabled, false)
        }
    }

    /** Remembers that the notification permission was asked for. */
    fun onRequestNotificationPermission() {
        // This goes through infoRepository2, not infoRepository.
        viewModelScope.launch(Dispatchers.IO) { infoRepository2.setNotificationPermissionRequested(true) }
    }
}
