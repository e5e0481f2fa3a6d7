/*
 * Holds the page URL passed under the url key, which may be null, and a UI state that starts as
 * EmptyState and is exposed read-only. Loading starts on the IO dispatcher when the view model is
 * created and is cancelled with viewModelScope.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose2.EmptyState
import app.ui.compose2.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WebViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val pageUrl = savedStateHandle.get<String?>("url")
    internal val uiState = MutableStateFlow<UiState>(EmptyState)
    val uiStateFlow = uiState.asStateFlow()
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadState()
        }
    }
}
