/*
 * Holds one profile editor's fields in state flows, fills them once from the stored profile chosen
 * by the saved sellaRelId, and saves or deletes that profile through helper classes run on the IO
 * dispatcher. The UI changes fields through the on...Change methods and reads the read-only views.
 * SaveSellaRelLambda and LoadAndScheduleLambda read and write the public mutable flows directly.
 * scheduleState carries the save outcome and rulesState the delete outcome.
 */
package app.viewmodel

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AlarmRepository
import app.data5.SellaRelDao
import app.data5.DataStoreMapper
import app.data5.SystemStatusSource
import app.lock.model.IconType
import app.lock.model.LicenseTier
import app.model.SellaRel
import app.scheduler.AlarmScheduler
import app.ui.compose2.ContentResult
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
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
    syncer: DataStoreMapper,
    systemStatusSource: SystemStatusSource,
) : ViewModel() {

    /**
     * Stays IdleState until the first save; SaveSellaRelLambda then sets EmptyState and the
     * outcome.
     */
    val scheduleState = MutableStateFlow<UiState>(IdleState)
    val rulesState = MutableStateFlow<UiState>(IdleState)
    val profileNameState = MutableStateFlow("")
    /**
     * Backs stopNotifications.
     */
    val lockedState = MutableStateFlow(false)
    /**
     * Backs autoBlockCalls.
     */
    val unlockState = MutableStateFlow(false)
    /**
     * Exit penalty value used until a stored profile loads.
     */
    val durationState = MutableStateFlow(30_000L)
    val iconState = MutableStateFlow(IconType.None)
    /**
     * Backs allowEditPermittedApps.
     */
    val enabledState = MutableStateFlow(false)

    /**
     * A new saved id drops the previous query and follows the new one; the value is null until the
     * query yields a profile.
     */
    val sellaRelIdFlow: StateFlow<SellaRel?> = savedState.getStateFlow("sellaRelId", -1L)
        .flatMapLatest { id ->
            alarmRepository.observeSellaRelWithLocks(id)
        }
        .map { it?.sellaRel }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Same flow as sellaRelIdFlow under another name.
     */
    val profile: StateFlow<SellaRel?> = sellaRelIdFlow

    /**
     * Whether the signed-in user has the paid licence. Errors reading preferences end the stream
     * with false instead of propagating.
     */
    val isPaidUser = syncer.getMappedData()
        .map { it?.userType == LicenseTier.PAID }
        .catch { emit(false) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val createSellaRelState = scheduleState.asStateFlow()
    val deleteSellaRelState = rulesState.asStateFlow()
    /** True once the profile was saved. */
    val isProfileSaved = scheduleState.map { it is ContentResult<*> }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val title = profileNameState.asStateFlow()
    val stopNotifications = lockedState.asStateFlow()
    val autoBlockCalls = unlockState.asStateFlow()
    val exitPenaltyValue = durationState.asStateFlow()

    /**
     * Compose-observable list; saving copies it into a Set, so duplicates collapse.
     */
    val permittedApps = SnapshotStateList<String>()

    val profileIcon = iconState.asStateFlow()
    val allowEditPermittedApps = enabledState.asStateFlow()

    init {
        // Fill the editable fields from the stored profile
        viewModelScope.launch(Dispatchers.IO) {
            // Waits for the first stored profile and runs only once: later changes to it don't
            // overwrite edits, and if none arrives the defaults stay.
            val profile = sellaRelIdFlow.filterNotNull().first()
            profileNameState.value = profile.name
            permittedApps.addAll(profile.permittedApps)
            durationState.value = profile.exitPenaltyValue
            lockedState.value = profile.stopNotifications
            unlockState.value = profile.autoBlockCalls
            enabledState.value = profile.allowEditPermittedApps
            iconState.value = profile.icon
        }
    }

    fun onTitleChange(title: String) {
        profileNameState.value = title
    }

    fun onStopNotificationsChange(enabled: Boolean) {
        lockedState.value = enabled
    }

    fun onAutoBlockCallsChange(enabled: Boolean) {
        unlockState.value = enabled
    }

    fun onExitPenaltyValueChange(value: Long) {
        durationState.value = value
    }

    fun onSelectIconResultReceived(icon: IconType) {
        iconState.value = icon
    }

    fun onAllowEditPermittedAppsChange(enabled: Boolean) {
        enabledState.value = enabled
    }

    /**
     * The outcome arrives through createSellaRelState and isProfileSaved.
     */
    fun onClickSave() {
        viewModelScope.launch(Dispatchers.IO) { SaveSellaRelLambda(this@SellaRelViewModel2)() }
    }

    /** Cancels the profile's scheduled alarms and deletes it. */
    fun onClickDelete() {
        // Before a profile has loaded, the tap does nothing.
        val profile = sellaRelIdFlow.value ?: return
        // Progress reaches deleteSellaRelState through rulesState.
        viewModelScope.launch(Dispatchers.IO) { LoadAndScheduleLambda(this@SellaRelViewModel2, profile)() }
    }
}
