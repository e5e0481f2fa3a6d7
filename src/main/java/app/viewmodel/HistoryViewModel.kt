package app.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppInfoRepository
import app.data5.DataStoreService
import app.data5.SystemStatusSource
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

/** Picking the apps whose usage is not tracked (the excluded apps). */
class HistoryViewModel(dataStoreService: DataStoreService, systemStatusSource: SystemStatusSource, val settings: AppInfoRepository) : ViewModel() {
	// Entries are read off the main context and shared in this view model's scope: the apps
	// excluded now.
	val entriesFlow: StateFlow<List<String>> = dataStoreService.getDataStoreFlow()
		.map { settings -> settings.excludedApps.map { it.toString() }.toPersistentList() }
		.flowOn(Dispatchers.IO)
		.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), persistentListOf())
	// The summary starts as IdleState until the status flow emits; each tick (a new day) reads the apps to pick from.
	val summaryFlow: StateFlow<UiState> = systemStatusSource.observeStatus().flowOn(Dispatchers.IO)
		.map<Any?, UiState> { ContentResult(systemStatusSource.observeInstalledApps().first()) }
		.catch { emit(ErrorResult(it)) }
		.stateIn(viewModelScope, SharingStarted.Lazily, IdleState)
	// The entries list starts empty and is not fed by either flow here: it holds the apps picked on
	// the screen.
	val entries = SnapshotStateList<String>()

	/** Adds the picked apps to the excluded apps, one by one (ForEachKeyLambda); not awaited. */
	fun saveExcludedApps() {
		val picked = entries.toList()
		viewModelScope.launch(Dispatchers.IO) { syncKeys(picked) }
	}
}
