package app.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.MissionWriter
import app.data5.SystemStatusSource
import app.data5.UsageAlertQuery
import app.lock.model.AlertScope
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Picking the apps that get a usage alert. */
class UsageAlertViewModel2(
    systemStatus: SystemStatusSource,
    repository: UsageAlertQuery,
    val settings: MissionWriter,
    val alertRepository: SystemStatusSource,
) : ViewModel() {
    /** The package names that already have an app alert. */
    val alertsState: StateFlow<List<String>> = repository.observeAlerts(AlertScope.APP)
        .map { alerts -> alerts.mapNotNull { it.packageName }.toPersistentList() }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), persistentListOf())

    /** The apps to pick from (package name, label), read again on each status tick (a new day); errors become an error state. */
    val allInstalledAppsFlow: StateFlow<UiState> = systemStatus.observeStatus()
        .flowOn(Dispatchers.IO)
        .map<Any?, UiState> { ContentResult(systemStatus.observeInstalledApps().first()) }
        .catch { emit(ErrorResult(it)) }
        .stateIn(viewModelScope, SharingStarted.Lazily, IdleState)

    // Starts empty every time a view model is created.
    val selectedAlerts = SnapshotStateList<String>()

    /** Adds a 60-minute app alert for each picked app (UsageBatchSaveContinuation); not awaited. */
    fun retryLastAction() {
        viewModelScope.launch(Dispatchers.IO) { UsageBatchSaveContinuation(selectedAlerts, this@UsageAlertViewModel2)(this) }
    }
}
