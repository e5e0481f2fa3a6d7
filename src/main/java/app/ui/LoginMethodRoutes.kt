/*
 * LoginMethodRoute collects WebViewModel's UI state with lifecycle awareness and hands it to
 * LoginMethodContent with a retry callback and the back callback. LoginMethodContent draws a
 * Scaffold whose body StateContent builds from that state, the current activity and the retry
 * callback. It sends system back presses through a TrackedClickAction that wraps the back
 * callback.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.action.TrackedClickAction
import androidx.lifecycle.viewModelScope
import app.ui.compose.StateContent
import app.ui.compose2.CompositionLocals
import app.ui.compose2.UiState
import app.viewmodel.WebViewModelJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.viewmodel.WebViewModel

@Composable
fun LoginMethodContent(
    uiState: UiState,
    onRetry: () -> Unit,
    onPopBackStack: () -> Unit
) {
    val activity = CompositionLocals.LocalActivity.current

    // Keyed on onPopBackStack, so a new wrapper is built only when a different back callback
    // arrives.
    val onBack = remember(onPopBackStack) { TrackedClickAction(onPopBackStack, 2) }
    // BackHandler is enabled by default, so every system back press here goes to the wrapper
    // instead of the default back handling.
    BackHandler { onBack() }
    // StateContent returns a function of the padding, which is called at once with the Scaffold's
    // content padding.
    Scaffold { contentPadding ->
        StateContent(uiState, activity, onRetry)(contentPadding)
    }
}

@Composable
fun LoginMethodRoute(
    viewModel: WebViewModel = hiltViewModel<WebViewModel>(),
    onPopBackStack: () -> Unit
) {
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Created once per view model, so LoginMethodContent gets a stable retry callback across
    // recompositions. A retry loads the page again on the IO dispatcher.
    val onRetry: () -> Unit = remember(viewModel) { { viewModel.viewModelScope.launch(Dispatchers.IO, block = WebViewModelJob(viewModel, null)) } }
    LoginMethodContent(uiState, onRetry, onPopBackStack)
}
