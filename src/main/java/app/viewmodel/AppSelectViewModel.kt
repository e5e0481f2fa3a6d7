package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import app.data5.SystemStatusSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AppSelectViewModel @Inject constructor(
    statusSource: SystemStatusSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts empty. selectedApp exposes it read-only.
     */
    val alreadySelectedApp = MutableStateFlow("")
    val alreadySelectedAppFlow = savedStateHandle.getStateFlow("alreadySelectedApp", "")

    /**
     * Collectors see IdleState until the upstream emits, and collection runs in viewModelScope.
     * On each status tick (a new day) the launchable apps are read again as (package name, label) pairs, listed by label.
     */
    val uiState: StateFlow<UiState> = statusSource.observeStatus().flowOn(Dispatchers.IO)
        .map<Any?, UiState> { ContentResult(statusSource.observeInstalledApps().first()) }
        .catch { emit(ErrorResult(it)) }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            IdleState,
        )

    /**
     * Read-only view of [alreadySelectedApp]
     * */
    val selectedApp = alreadySelectedApp.asStateFlow()

    /**
     * Runs on Dispatchers.IO within viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            WarmupCoroutine(this@AppSelectViewModel).invoke(this)
        }
    }

    fun onAppSelected(packageName: String) {
        alreadySelectedApp.value = packageName
    }
}
