package com.fenvarex.appdetox.qualitytime

import androidx.lifecycle.lifecycleScope
import app.ui.compose2.IdleState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * MainActivity's loading flag: true until the session view model has settled the signed-in state
 * (its state leaves IdleState). The splash screen stays up while it is true.
 */
class MainUiProvider(activity: MainActivity) {
    /** The flag as a flow, for the main screen's content. */
    val liveData: StateFlow<Boolean> = activity.viewModel.stateFlow
        .map { it is IdleState }
        .stateIn(activity.lifecycleScope, SharingStarted.Eagerly, true)

    val isLoadingFlow: Boolean get() = liveData.value
}
