package app.viewmodel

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
import app.ui.compose2.AlarmScheduler
import app.viewmodel.PermissionGroup
import app.data5.ScreenService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ScheduleViewModel(
    private val statusSource: SystemStatusSource,
    private val permissionSource: SystemStatusSource,
    private val infoRepository: AppInfoRepository,
    private val thirdSource: SystemStatusSource,
    private val alarmScheduler: AlarmScheduler,
    private val infoRepository2: AppInfoRepository,
    private val serviceManager: ScreenService,
    private val coroutineScope: CoroutineScope,
    workManagerImpl: WorkManagerImpl,
    private val dataStoreService: DataStoreService,
    notificationService: NotificationService,
    timerService: TimerService,
    dataStoreMapper: DataStoreMapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val workManager: WorkManager
    private val reminders: ArrayList<PermissionGroup>
    private val checkedMap: SnapshotStateMap<PermissionGroup, Boolean?>

    val newUserFlow: StateFlow<Boolean>
    val stateFlow: StateFlow<Any?>
    private val serviceManagerRef: ScreenService

    init {
        this.workManager = workManagerImpl
        // reminders and checkedMap come from two separate calls to PermissionGroup.all().
        this.reminders = PermissionGroup.all()
        val groups = PermissionGroup.all()
        // Every group starts unchecked with false; the map type allows null, but null is never put
        // here.
        val items = ArrayList<Pair<PermissionGroup, Boolean?>>()
        for (item in groups) {
            items.add(Pair(item, false))
        }
        // A SnapshotStateMap lets Compose recompose when an entry changes.
        checkedMap = SnapshotStateMap()
        checkedMap.putAll(items.toMap())
        // Clears the stored new-user flag in the background. It is written only when it reads
        // true, so null or false leaves storage untouched.
        viewModelScope.launch(I7.S_2.b) {
            val state = dataStoreService.getNewUser()
            if (state == true) {
                dataStoreService.setNewUser(false)
            }
        }
        // This value comes from the SavedStateHandle, is false when absent, and is separate from
        // the stored flag cleared above.
        newUserFlow = savedStateHandle.getStateFlow("newUser", false)
        // stateFlow holds null until the mapped data arrives.
        stateFlow = MappedFlow(dataStoreMapper.mappedFlow(), 10)
            .flowOn(I7.S_2.b)
            .stateIn(viewModelScope, L7.u0_2.a(), null)
        this.serviceManagerRef = serviceManager
    }
}
