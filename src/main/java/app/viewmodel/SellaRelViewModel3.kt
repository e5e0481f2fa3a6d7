package app.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AlarmRepository
import app.data5.DataStoreService
import app.data5.SellaRelDao
import app.data5.SystemStatusSource
import app.ui.compose2.IdleState
import app.util.toUiState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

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
    val sellaRel = repository.getSellaRelById(
        if (savedStateHandle.contains("sellaRelId")) {
            // A key that is present but holds null throws here; only an absent key falls back to
            // -1.
            savedStateHandle.get<Long>("sellaRelId")
                ?: throw IllegalArgumentException("Argument \"sellaRelId\" of type long does not support null values")
        } else {
            -1L
        }
    ).stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Starts as an empty list, so combine below can emit before the first status arrives.
     */
    val appUsages = statusSource.observeStatus()
        .map { status -> status.toPersistentList() }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), persistentListOf())

    /**
     * Both inputs already hold values, so this first runs with a null profile and an empty list.
     * After an error, one failure state is emitted and the flow stops updating.
     */
    val profiles = combine(sellaRel.mapLatest { profile -> profile }, appUsages) { profile, apps ->
        ProfileStateContinuation(this@SellaRelViewModel3).run(profile, apps)
    }
        .catch { error -> emit(Result.failure<Unit>(error).toUiState()) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Lazily, IdleState)

    val selectedItems = SnapshotStateList<Set<Long>>()

    /**
     * True until the profile loads. The starting value is false, so the first frame does not show
     * loading.
     */
    val isLoading = sellaRel.mapLatest { profile -> profile == null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * The side effect in onEach runs only while lockSettings has subscribers.
     */
    val lockSettings = dataStoreService.getDataStoreFlow()
        .map { settings -> settings }
        .onEach { settings -> LockSettingsContinuation(this@SellaRelViewModel3).run(settings) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    init {
        // Runs once per ViewModel instance, on IO.
        viewModelScope.launch(Dispatchers.IO) {
            SellaRelInitContinuation(this@SellaRelViewModel3).run()
        }
    }
}
