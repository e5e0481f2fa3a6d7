package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AlarmRepository
import app.data5.AppInfoRepository
import app.data5.SystemStatusSource
import app.model.ImmediateLock
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyState
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    val lockRepository: AppInfoRepository,
    val profileRepository: SystemStatusSource,
    val lockDataSource: AlarmRepository,
    val profileDataSource: AlarmRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    val hoursState = MutableStateFlow<UiState>(IdleState)
    val minutesState = MutableStateFlow<UiState>(IdleState)
    /**
     * Unlike hours and minutes, this starts as EmptyState. SellaRelCoroutine writes its outcome
     * here.
     */
    val flagState = MutableStateFlow<UiState>(EmptyState)

    val hoursFlow = hoursState.asStateFlow()
    val minutesFlow = minutesState.asStateFlow()
    val flagFlow = flagState.asStateFlow()

    init {
        // The title is loaded once per view model instance, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The profile's immediate lock gives the starting duration; without one the picker
            // starts at 30 minutes.
            val duration = fetchSellaRel()?.value ?: (30 * 60000L)
            hoursState.value = ContentResult((duration / 3600000).toInt())
            minutesState.value = ContentResult((duration % 3600000 / 60000).toInt())
        }
    }

    fun onTimeChanged(hours: Int, minutes: Int) {
        hoursState.value = ContentResult(hours)
        minutesState.value = ContentResult(minutes)
    }

    /** Saves the chosen duration as the profile's immediate lock and starts it; flagState shows the outcome. */
    fun onClickSave() {
        viewModelScope.launch(Dispatchers.IO) { SellaRelCoroutine(this@ProfileViewModel).run() }
    }

    /**
     * Returns null when no "sellaRelId" argument is saved. Only the first emission of the
     * profile flow is read, so later changes are not seen.
     */
    internal suspend fun fetchSellaRel(): ImmediateLock? {
        val id = savedStateHandle.get<Long>("sellaRelId") ?: return null
        return profileDataSource.getSellaRel(id).first()?.immediateLock
    }

}
