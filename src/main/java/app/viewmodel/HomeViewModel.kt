/*
 * Builds the home screen's state from injected sources. The current date and the selected app
 * filters drive a paged report list, WorkManager job states drive the syncing and loading flags,
 * and settings drive the tracking, onboarding and hint flags. Each source is turned into a
 * StateFlow in viewModelScope with an initial value, so the UI has something to read before the
 * sources emit. Eagerly shared flows start collecting at construction; WhileSubscribed ones
 * collect only while observed. onChangeTrackingAllowed writes the setting and, when enabling,
 * calls promoteToForeground after that write.
 */
package app.viewmodel

import app.data5.observeSettings
import app.data5.setTrackingAllowed
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.data5.AppFilterRepository
import app.data5.MissionReportSource
import app.data5.PreferenceSyncer
import app.data5.SettingsRepository
import kotlinx.coroutines.launch
import app.data5.SystemStatusSource
import app.data5.observeFilters
import app.model.MissionReport
import app.ui.compose2.ComposeMarker
import app.work.SYNC_WORK_TAG
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import java.time.ZonedDateTime
import javax.inject.Inject

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class HomeViewModel @Inject constructor(
    statusSource: SystemStatusSource,
    filterRepository: AppFilterRepository,
    savedStateHandle: SavedStateHandle,
    private val settingsRepository: SettingsRepository,
    workManager: WorkManager,
    systemStatusSource: SystemStatusSource,
    val syncRepository: PreferenceSyncer,
    val serviceManager: ComposeMarker,
    val workRepository: MissionReportSource
) : ViewModel() {
    val isSyncing: StateFlow<Boolean>
    val reports: Flow<PagingData<MissionReport>>
    val trackingAllowed: StateFlow<Boolean?>
    val showYesterdayState: StateFlow<Boolean>
    val isServiceAvailable: StateFlow<Boolean>
    val showLoading: StateFlow<Boolean>
    val currentDate: StateFlow<ZonedDateTime>
    val showHint: StateFlow<Boolean>

    init {
        // dateFlow is collected separately by query and by currentDate, once through each chain.
        val dateFlow = statusSource.observeCurrentDate().flowOn(Dispatchers.IO)
        val filters = filterRepository.observeFilters().flowOn(Dispatchers.IO)
        // Keeps the package names of selected filters only, in list order. An empty selection
        // yields an empty list, which still reaches pagedReports. mapLatest drops an unfinished
        // mapping when a newer filter list arrives.
        val selectedPackages = filters
            .map { list -> list.filter { it.isSelected } }
            .mapLatest { list -> list.map { it.packageName } }
        // Date and selection, re-emitted only when the day or the selection changes
        val query = combine(dateFlow, selectedPackages) { date, packages -> date to packages }
            .distinctUntilChangedBy { (date, packages) -> date.toLocalDate() to packages }
            .flowOn(Dispatchers.IO)

        // True only while some work under the unique name "LoadInitialDataWorker" is RUNNING;
        // enqueued or finished work counts as false. A WorkManager error becomes false.
        val isLoadingInitialData = workManager.getWorkInfosForUniqueWorkFlow("LoadInitialDataWorker")
            .mapLatest { infos -> infos.any { it.state == WorkInfo.State.RUNNING } }
            .catch { emit(false) }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        // Reads as false until settings first arrive: the onboarding (the permission pages, or a
        // login or register's finish that finds their permissions granted, clear isFirstOpen) is not done yet.
        val isOnboardingPending = settingsRepository.observeSettings()
            .map { it.isFirstOpen }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
        // Uses the same RUNNING check for "RestoreDataWorker". It feeds both isSyncing and
        // showLoading, so a restore raises both flags.
        val isRestoring = workManager.getWorkInfosForUniqueWorkFlow("RestoreDataWorker")
            .mapLatest { infos -> infos.any { it.state == WorkInfo.State.RUNNING } }
            .catch { emit(false) }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        // Has no initial value, and combine waits for it to emit once before isSyncing leaves its
        // false initial value.
        val isTaggedWorkRunning = workManager.getWorkInfosByTagFlow(SYNC_WORK_TAG)
            .mapLatest { infos -> infos.any { it.state == WorkInfo.State.RUNNING } }
        // isSyncing is true when a restore or any SYNC_WORK_TAG work is running.
        isSyncing = combine(isRestoring, isTaggedWorkRunning) { restoring, running -> restoring || running }
            .catch { emit(false) }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
        // flatMapLatest cancels the previous paging flow whenever the day or the selection
        // changes. cachedIn keeps the loaded pages in viewModelScope, so collecting again does not
        // reload them.
        reports = query
            .flatMapLatest { (date, packages) -> workRepository.pagedReports(date, packages) }
            .flowOn(Dispatchers.IO)
            .cachedIn(viewModelScope)
        // Stays null until settings first emit, so the UI can tell an unknown setting apart from
        // false.
        trackingAllowed = settingsRepository.observeSettings()
            .mapLatest<_, Boolean?> { it.trackingAllowed }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
        // Backed by the saved-state key "showYesterday", which defaults to false; this class never
        // writes it.
        showYesterdayState = savedStateHandle.getStateFlow("showYesterday", false)
        val statusClient = systemStatusSource.statusMonitor.client
        // isAvailable is checked once, on first collection (Lazily). Both the initial value and an
        // exception count as available.
        isServiceAvailable = flow { emit(statusClient.isAvailable()) }
            .catch { emit(true) }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Lazily, true)
        // Loading shows while any of the three is true. For example, restoring=false,
        // onboarding=true and loading=false gives true.
        showLoading = combine(isRestoring, isOnboardingPending, isLoadingInitialData) { restoring, onboarding, loading ->
            restoring || onboarding || loading
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
        // Starts at the moment of construction and is replaced by the first date the source emits.
        currentDate = dateFlow.stateIn(viewModelScope, SharingStarted.Eagerly, ZonedDateTime.now())
        // Whether the screen offering a first mission is still to be shown.
        showHint = settingsRepository.observeSettings()
            .map { it.showCreateDefaultMissionScreen }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    }

    /** Turns usage tracking on or off; turning it on starts the service in the foreground. */
    fun onChangeTrackingAllowed(allowed: Boolean) {
        // Both calls run in order in one coroutine, so the service is promoted only after the
        // setting is stored. If the write throws, the promotion does not happen.
        viewModelScope.launch(Dispatchers.IO) {
            settingsRepository.setTrackingAllowed(allowed)
            if (allowed) serviceManager.promoteToForeground()
        }
    }
}
