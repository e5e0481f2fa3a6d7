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
import app.ui.compose2.EmptyDefaults
import app.ui.compose2.LocalComponentActivity
import app.viewmodel.WebViewModel

@Composable
fun LoginMethodContent(
    uiState: EmptyDefaults,
    onRetry: () -> Unit,
    onPopBackStack: () -> Unit
) {
    // The cast fails at runtime if the provided value is not a ComponentActivity.
    val activity = LocalComponentActivity.current as ComponentActivity

    // Remembered per onPopBackStack, so BackHandler gets the same wrapper until the callback
    // itself changes.
    val onBack = remember(onPopBackStack) { TrackedClickAction(onPopBackStack) }
    BackHandler(onBack = onBack)
    Scaffold { contentPadding ->
        StatusContent(uiState, activity, onRetry)
    }
}

@Composable
fun LoginMethodRoute(
    viewModel: WebViewModel = hiltViewModel<WebViewModel>(),
    onPopBackStack: () -> Unit
) {
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Created once per view model, so LoginMethodContent gets a stable retry callback across
    // recompositions.
    val onRetry = remember(viewModel) { CaseDispatcher(viewModel, 1) }
    LoginMethodContent(uiState, onRetry, onPopBackStack)
}
