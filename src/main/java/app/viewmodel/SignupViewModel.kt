package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose2.EmptyState
import app.ui.compose2.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SignupViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Holds EmptyState until the init coroutine publishes something else.
     */
    val _uiState = MutableStateFlow<UiState?>(EmptyState)
    val typeSource: StateFlow<String?> = savedStateHandle.c<String?>(null, "type")
    val stateFlow: StateFlow<UiState?> = _uiState.asStateFlow()

    init {
        // Launched once per instance and cancelled with viewModelScope when the ViewModel is
        // cleared.
        viewModelScope.launch(I7.S_2.b, block = SignupInitCoroutine(this))
    }
}
