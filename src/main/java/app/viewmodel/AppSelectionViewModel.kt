package app.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data2.SelectPermittedAppsArguments
import app.data5.SystemStatusSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Picking several apps (the permitted apps of a profile): the installed apps and the picked ones. */
class AppSelectionViewModel(
    appInfoRepository: SystemStatusSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The launchable apps as (package name, label) pairs; empty until they load. */
    val installedApps: StateFlow<List<Pair<String, String>>> = appInfoRepository.observeInstalledApps()
        .catch { emit(emptyList()) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /** The picked package names; the screen adds and removes entries directly. */
    val selectedApps = SnapshotStateList<String>()

    init {
        // The apps picked before (the route's "selectPermittedAppsArguments") replace the selection
        // whenever it changes.
        viewModelScope.launch {
            savedStateHandle.getStateFlow("selectPermittedAppsArguments", SelectPermittedAppsArguments()).collect { arguments ->
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, ClearAndReloadSuspendFunction(this@AppSelectionViewModel, arguments.alreadySelectedApps, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
        }
    }
}
