package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data5.AppInfoRepository
import app.data5.SellaRelWriter
import app.util.toUiState
import app.ui.compose2.EmptyState
import app.ui.compose2.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds two separate UI states, each starting as EmptyState, with a read-only wrapper for each:
 * the saved first mission (the mission offered after login) and the "show this screen" setting.
 */
class UiStateViewModel(val collector: SellaRelWriter, val usageRepository: AppInfoRepository) : ViewModel() {
    // Primary UI state
    val uiState = MutableStateFlow<UiState>(EmptyState)
    // Secondary UI state
    val secondaryState = MutableStateFlow<UiState>(EmptyState)
    // Each wrapper is built from the flow created above it; keep the pairing if the flows
    // change.
    val stateFlow: StateFlow<UiState> = uiState.asStateFlow()
    val secondaryStateFlow: StateFlow<UiState> = secondaryState.asStateFlow()

    /** Saves a device-usage mission from now on whose goal (its value, in minutes) is [startTime]. */
    suspend fun saveLoginMission(startTime: Long) = DeviceUsageLoadContinuation(this, startTime).invoke(viewModelScope)

    /** Stores whether the first-mission screen is shown again. */
    fun putShowScreenState(show: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            secondaryState.value = runCatching { usageRepository.setShowCreateDefaultMissionScreen(show) }.toUiState()
        }
    }

    fun onClickClose() = putShowScreenState(false)
}
