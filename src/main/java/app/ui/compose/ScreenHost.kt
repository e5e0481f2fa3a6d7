/*
 * ScreenWithViewModel collects a hilt view model's flows with lifecycle awareness and passes them
 * to ScreenContent. ScreenContent lays out a Scaffold with the app bar on top and
 * ListScreenContent in the body. The search text and menu flag live there and go to both the bar
 * and the list.
 */
package app.ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose2.UiState
import app.ui.screens.AppBarContent
import app.viewmodel.UsageAlertViewModel2
import kotlinx.coroutines.CoroutineScope

object ScreenHost {
@Composable
fun ScreenContent(
    onRefresh: () -> Any?,
    uiState: UiState,
    onRetry: () -> Any?,
    onAction: (Any?) -> Unit,
) {
    val context = LocalContext.current
    val showMenu = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    // Keyed on Unit, so the AlertPopLogger block runs once per entry into composition.
    LaunchedEffect(Unit, block = AlertPopLogger(2, null) as suspend CoroutineScope.() -> Unit)
    Scaffold(
        topBar = { AppBarContent(onRetry, showMenu, searchQuery, onAction, 1)() },
        contentWindowInsets = WindowInsets.safeDrawing.exclude(WindowInsets.systemBars),
        content = { innerPadding ->
            ListScreenContent(uiState, context, onRetry, onRefresh, searchQuery)(innerPadding)
        },
    )
}

@Composable
fun ScreenWithViewModel(
    viewModel: UsageAlertViewModel2 = hiltViewModel(),
    onPopBackStack: () -> Unit,
) {
    val onRefresh = viewModel.allInstalledAppsFlow.collectAsStateWithLifecycle()
    val list = remember(viewModel) { viewModel.selectedAlerts }
    val onRetry = viewModel.alertsState.collectAsStateWithLifecycle()

    // The state is read only when the lambda is called, so that read happens where it is invoked
    // rather than here.
    val v1Value: () -> Any? = remember(onRetry) {
        { onRetry.value }
    }

    val v2Value = onRefresh.value
    val v3Value: () -> Any? = remember(list) {
        { list }
    }

    // The argument is ignored: retryLastAction runs first, then the screen leaves the back stack.
    val onAction: (Any?) -> Unit = remember(onPopBackStack, viewModel) {
        { _ ->
            viewModel.retryLastAction()
            onPopBackStack()
        }
    }

    // The alerts state lambda goes in as onRefresh, the installed apps value as uiState, and the
    // selected alerts as onRetry.
    ScreenContent(v1Value, v2Value, v3Value, onAction)
}
}
