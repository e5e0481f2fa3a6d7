package app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose2.IdleState
import app.data5.SystemStatusSource
import app.install.referrer.ErrorRecovery
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AppSelectViewModel @Inject constructor(
    statusSource: SystemStatusSource,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts empty. searchState exposes it read-only.
     */
    val alreadySelectedApp = MutableStateFlow("")
    val alreadySelectedAppFlow = savedStateHandle.getStateFlow("", "alreadySelectedApp")

    /**
     * Collectors see IdleState until the upstream emits, and collection runs in viewModelScope.
     */
    val searchFlow = L7.B_2(
        L7.B_2(statusSource.observeStatus().flowOn(I7.S_2.b), this, 11),
        ErrorRecovery(3, null, 4),
        0,
    ).stateIn(
        viewModelScope,
        L7.u0_2.b,
        IdleState,
    )

    /**
     * Read-only view of [alreadySelectedApp]
     * */
    val searchState = alreadySelectedApp.asStateFlow()

    /**
     * Runs on I7.S_2.b within viewModelScope, so it is cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch(I7.S_2.b) {
            WarmupCoroutine(this@AppSelectViewModel).invoke()
        }
    }
}
