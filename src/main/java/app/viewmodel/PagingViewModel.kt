package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data5.ReminderDao as DaoReminder
import app.mission.MissionItem
import app.usage.mission.MissionCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
class PagingViewModel(
    primaryRepository: DaoReminder,
    secondaryRepository: DaoReminder,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val primaryRepository: DaoReminder
    private val secondaryRepository: DaoReminder
    private val selectedType: StateFlow<MissionItem>
    val taggedReminders: Flow<PagingData<Any>>
    init {
        this.primaryRepository = primaryRepository
        this.secondaryRepository = secondaryRepository
        // Falls back to MissionItem.Today when saved state holds no "type".
        this.selectedType = savedStateHandle.getStateFlow("type", MissionItem.Today)
        val stateFlow = this.selectedType
        val dispatcher = Dispatchers.IO
        // transformLatest cancels the paging stream of the previous type as soon as the selection
        // changes. cachedIn comes last, so collectors share cached pages for the life of
        // viewModelScope while loading stays on IO.
        this.taggedReminders = stateFlow.transformLatest(MissionCoroutine(4, this)).flowOn(dispatcher).cachedIn(viewModelScope)
    }
}
