package app.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AlarmRepository
import app.data5.DataStoreService
import app.data5.SellaRelDao
import app.data5.SystemStatusSource
import app.model.LockWithProfile
import app.model.SellaRel
import app.util.toUiState
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The permitted apps of a break profile, edited while the break runs. */
@OptIn(ExperimentalCoroutinesApi::class)
class SellaRelViewModel3(
    val appRepo: AlarmRepository,
    val settingsRepo: SellaRelDao,
    dataStoreService: DataStoreService,
    repository: SellaRelDao,
    savedStateHandle: SavedStateHandle,
    statusSource: SystemStatusSource
) : ViewModel() {
    // The profile id argument falls back to -1 when it is absent
    @Suppress("UNCHECKED_CAST")
    val sellaRel: StateFlow<SellaRel?> = (repository.getSellaRelById(
        if (savedStateHandle.contains("sellaRelId")) {
            // A key that is present but holds null throws here; only an absent key falls back to
            // -1.
            savedStateHandle.get<Long>("sellaRelId")
                ?: throw IllegalArgumentException("Argument \"sellaRelId\" of type long does not support null values")
        } else {
            -1L
        }
    ) as Flow<SellaRel?>).stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Starts as an empty list, so combine below can emit before the first status arrives: the
     * apps to pick from, as (package name, label) pairs.
     */
    val profiles: StateFlow<List<*>> = statusSource.observeInstalledApps()
        .map { status -> status.toPersistentList() }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), persistentListOf())

    /**
     * The profile's permitted apps among those apps. Both inputs already hold values, so this
     * first runs with a null profile and an empty list. After an error, one failure state is
     * emitted and the flow stops updating.
     */
    @Suppress("UNCHECKED_CAST")
    val unlockResult: StateFlow<UiState> = combine(
        sellaRel.mapLatest { profile -> profile?.permittedApps },
        profiles,
        FilterUsageSuspendFunction(this, null) as suspend (Set<String>?, List<*>) -> UiState
    )
        .catch { error -> emit(Result.failure<Unit>(error).toUiState()) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Lazily, IdleState)

    val selectedItems = SnapshotStateList<Any>()

    /**
     * True until the profile loads. The starting value is false, so the first frame does not show
     * loading.
     */
    val isLoading = sellaRel.mapLatest { profile -> profile == null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * The running break with its profile, read through the id the settings keep.
     */
    val lockSettings: StateFlow<LockWithProfile?> = dataStoreService.getDataStoreFlow()
        .map { settings -> settings.lock.id }
        .distinctUntilChanged()
        .flatMapLatest { id -> appRepo.observeLockWithProfile(id) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    init {
        // Runs once per ViewModel instance: the picked apps start as the profile's permitted apps.
        viewModelScope.launch(Dispatchers.IO) {
            val profile = sellaRel.filterNotNull().first()
            @Suppress("UNCHECKED_CAST")
            launch(Dispatchers.Main, block = SyncSelectedSuspendFunction(profile, this@SellaRelViewModel3, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /** Stores the picked apps as the profile's permitted apps. */
    fun onClickDone() {
        viewModelScope.launch(Dispatchers.IO) {
            val profile = sellaRel.value ?: return@launch
            settingsRepo.saveSellaRel(profile.copy(permittedApps = selectedItems.map { it.toString() }.toSet()))
        }
    }
}
