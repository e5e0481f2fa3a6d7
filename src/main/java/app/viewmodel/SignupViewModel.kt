/*
 * Exposes the state of the signup legal page: construction and each retry launch
 * LoadLegalCoroutine on Dispatchers.IO with this view model, and the screen reads uiState through
 * the read-only stateFlow.
 */
package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.legal.HtmlSource
import app.ui.compose2.EmptyState
import app.ui.compose2.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SignupViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val uiState = MutableStateFlow<UiState>(EmptyState)
    /**
     * Tracks the "type" saved-state entry, null until one is set.
     */
    val typeSource: StateFlow<HtmlSource?> = savedStateHandle.getStateFlow<HtmlSource?>("type", null)
    val stateFlow: StateFlow<UiState> = uiState.asStateFlow()

    init {
        loadHtml()
    }

    /** Loads the page again (the screen's retry). */
    fun loadHtml() {
        viewModelScope.launch(Dispatchers.IO) { LoadLegalCoroutine(this@SignupViewModel).run() }
    }
}
