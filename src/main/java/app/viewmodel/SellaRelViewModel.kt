package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

class SellaRelViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Holds -1 while the "sellaRelId" key is absent from the saved state.
     */
    val sellaRelId: StateFlow<Long> = savedStateHandle.getStateFlow("sellaRelId", -1L)
}
