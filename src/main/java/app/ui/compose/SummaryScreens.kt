package app.ui.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.action.ScreenActionLambda
import app.ui.compose2.EmptyDefaults
import app.viewmodel.SettingsViewModel2
import app.viewmodel.SummaryType

@Composable
fun SummaryScreen(
    onPopBackStack: () -> Unit,
    viewModel: SettingsViewModel2 = hiltViewModel(),
    onClickShareTopApps: (SummaryType) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val uiState by viewModel.stateHolder.collectAsStateWithLifecycle()
    SummaryContent(
        uiState,
        viewModel::generateSummary,
        onClickShareTopApps, onPopBackStack
    )
}

@Composable
fun SummaryContent(
    state: EmptyDefaults,
    onGenerateSummary: (SummaryType) -> Unit,
    onClickShareTopApps: (SummaryType) -> Unit,
    onPopBackStack: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on state, so each new state cancels the running effect and starts SummaryEffect again.
    LaunchedEffect(state) { SummaryEffect(state, context, onPopBackStack) }
    // Navigation-bar insets go in as content padding, so the last row can scroll clear of the bar.
    LazyColumn(
        contentPadding = WindowInsets.navigationBars.asPaddingValues(),
        content = ScreenActionLambda(onGenerateSummary, onClickShareTopApps, 5)
    )
}
