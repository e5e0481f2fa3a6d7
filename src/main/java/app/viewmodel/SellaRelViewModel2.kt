package app.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AlarmRepository
import app.data5.SellaRelDao
import app.data5.PreferenceSyncer
import app.data5.SystemStatusSource
import app.lock.model.IconType
import app.model.SellaRel
import app.scheduler.AlarmScheduler
import app.ui.compose2.IdleState
import app.scheduler.OperationState
import app.status.SystemStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Editor state for one lock profile, keyed by sellaRelId in the saved state, where -1 means no
 * stored profile.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SellaRelViewModel2(
    private val profileRepository: SellaRelDao,
    val secondaryRepository: SellaRelDao,
    val tertiaryRepository: SellaRelDao,
    val savedState: SavedStateHandle,
    val alarmRepository: AlarmRepository,
    val alarmScheduler: AlarmScheduler,
    syncer: PreferenceSyncer,
    systemStatusSource: SystemStatusSource,
) : ViewModel() {

    /**
     * scheduleState tracks saving and rulesState tracks cancel-then-update. Both start idle.
     */
    val scheduleState = MutableStateFlow<OperationState>(IdleState)
    val rulesState = MutableStateFlow<OperationState>(IdleState)
    val profileNameState = MutableStateFlow("")
    val lockedState = MutableStateFlow(false)
    val unlockState = MutableStateFlow(false)
    /**
     * A new profile defaults to 30,000 ms (30 s).
     */
    val durationState = MutableStateFlow(30_000L)
    val iconState = MutableStateFlow(IconType.None)
    val enabledState = MutableStateFlow(false)

    /**
     * Follows the id in the saved state, and a changed id switches to that profile's stream. It is
     * null until a profile is emitted.
     */
    val sellaRelIdFlow: StateFlow<SellaRel?> = savedState.getStateFlow("sellaRelId", -1L)
        .flatMapLatest { id ->
            alarmRepository.observeSellaRelWithLocks(id)
        }
        .map { it?.sellaRel }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Errors reading preferences end the stream with false instead of propagating.
     */
    val isLockedFlow = syncer.preferences()
        .map { it.isLocked }
        .catch { emit(false) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val scheduleFlow = scheduleState.asStateFlow()
    val rulesFlow = rulesState.asStateFlow()
    val nameFlow = profileNameState.asStateFlow()
    val lockedFlow = lockedState.asStateFlow()
    val unlockFlow = unlockState.asStateFlow()
    val durationFlow = durationState.asStateFlow()

    /**
     * Compose-observable permitted apps, saved as a set, so duplicates collapse.
     */
    val snapshotList = SnapshotStateList<String>()

    val iconFlow = iconState.asStateFlow()
    val enabledFlow = enabledState.asStateFlow()

    val systemStatusFlow = systemStatusSource.status()
        .map { it.status }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SystemStatus.Initial)

    init {
        // Fill the editable fields from the stored profile
        viewModelScope.launch(Dispatchers.IO) {
            // Waits for the first non-null profile, so a new profile keeps the defaults. Later
            // emissions are ignored and do not overwrite edits.
            val profile = sellaRelIdFlow.filterNotNull().first()
            profileNameState.value = profile.name
            snapshotList.addAll(profile.permittedApps)
            durationState.value = profile.duration
            lockedState.value = profile.stopNotifications
            unlockState.value = profile.autoBlockCalls
            enabledState.value = profile.isActive
            iconState.value = profile.iconType
        }
    }
}
