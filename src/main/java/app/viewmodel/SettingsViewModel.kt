package app.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppLabelResolver
import app.data5.SellaRelWriter
import app.lock.model.MissionType
import app.model.Mission2
import app.ui.compose2.EmptyState
import app.ui.compose2.UiState
import app.util.toUiState
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The mission editor: the running mission, the chosen mission type, its app (for app-usage
 * missions) and target per type; saving ends the running mission and starts the new one.
 */
class SettingsViewModel(
    val repository: SellaRelWriter,
    val labels: AppLabelResolver,
    val scheduler: SellaRelWriter,
    missionSource: SellaRelWriter,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The chosen mission type; null until one is picked. */
    val errorState = MutableStateFlow<MissionType?>(savedStateHandle.get<MissionType>("missionType"))
    /** The app of an app-usage mission. */
    val inputFlow = MutableStateFlow<String?>(null)
    /** The target of each mission type (minutes of usage, or unlocks). */
    val countdownMap = SnapshotStateMap<MissionType, Long>()
    /** The running mission, if any. */
    val idState: StateFlow<Mission2?> = missionSource.observeCurrentMission()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /** The outcome of saving or deleting. */
    val statusFlow = MutableStateFlow<UiState>(EmptyState)

    val selectedMissionUi: StateFlow<MissionType?> = errorState.asStateFlow()
    /** The chosen app and its label (the package name, if it has none), as the editor's app row shows them. */
    val selectedAppState: StateFlow<Pair<String, String>?> = inputFlow.map { app -> app?.let { it to (labels.resolveAppLabel(it) ?: it) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val missionUsageResult: StateFlow<UiState> = statusFlow.asStateFlow()
    val selectedMissionResult: StateFlow<Mission2?> = idState
    val usageState = countdownMap

    init {
        // Editing the running mission starts from its type, its app and its goal.
        viewModelScope.launch {
            val mission = idState.filterNotNull().first()
            if (errorState.value == null) errorState.value = mission.type
            if (mission.type == MissionType.AppUsage) inputFlow.value = mission.packageName
            countdownMap[mission.type] = mission.value
        }
    }

    fun onMissionTypeSelected(type: MissionType) {
        errorState.value = type
    }

    /** The app picked for an app-usage mission; the picker's "" (nothing picked) leaves the mission without an app. */
    fun onAppSelected(packageName: String) {
        if (packageName.isNotEmpty()) inputFlow.value = packageName
    }

    fun onSaveMission() {
        viewModelScope.launch(Dispatchers.IO) { UsageRefresh(this@SettingsViewModel)(this) }
    }

    /** Ends the running mission now. */
    fun onDeleteMission() {
        val mission = idState.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            statusFlow.value = runCatching { repository.insertSellaRel(mission.copy(endTime = Instant.now().toEpochMilli())) }.toUiState()
        }
    }
}
