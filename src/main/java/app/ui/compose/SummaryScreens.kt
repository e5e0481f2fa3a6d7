/*
 * SummaryScreen collects the settings view model's UI state, tied to the lifecycle. It hands that
 * state to SummaryContent, along with the view model's generateSummary and the navigation
 * callbacks. SummaryContent shows a sheet of five keyed rows. The first two rows call
 * onGenerateSummary, and the last three call onClickShareTopApps.
 */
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
import app.ui.compose2.UiState
import app.ui.navigation.main.settings.SettingsDestination.CaptureTop5AppsScreen.Type as CaptureTopType
import app.viewmodel.SettingsViewModel2
import app.viewmodel.SummaryType
import kotlinx.coroutines.CoroutineScope

@Composable
fun SummaryScreen(
    onPopBackStack: () -> Unit,
    viewModel: SettingsViewModel2 = hiltViewModel(),
    onClickShareTopApps: (CaptureTopType) -> Unit
) {
    val uiState by viewModel.stateHolder.collectAsStateWithLifecycle()
    SummaryContent(
        uiState,
        viewModel::generateSummary,
        onClickShareTopApps, onPopBackStack
    )
}

@Composable
fun SummaryContent(
    state: UiState,
    onGenerateSummary: (SummaryType) -> Unit,
    onClickShareTopApps: (CaptureTopType) -> Unit,
    onPopBackStack: () -> Unit
) {
    val context = LocalContext.current
    // Keyed on state, so each new state cancels the running effect and starts ShareSender again:
    // a generated summary is shared as text, then the sheet closes.
    LaunchedEffect(state, block = ShareSender(state, context, onPopBackStack, null) as suspend CoroutineScope.() -> Unit)
    LazyColumn(
        contentPadding = WindowInsets.navigationBars.asPaddingValues(),
    ) {
        // Each row is a callable object invoked with the item's LazyItemScope, and its fixed
        // string key keeps the row's identity across recompositions of the column.
        item(key = "todaySummary") { PremiumListItem(onGenerateSummary)(this) }
        item(key = "yesterdaySummary") { SecondaryListItem(onGenerateSummary)(this) }
        // The three share rows all receive the same onClickShareTopApps. ShareTopAppsItem and
        // ExportItem each wrap it in a MissionClickHandler with their own number, 9 and 10, so
        // each row's click is handled through that handler rather than directly by the row.
        item(key = "myTop5AppsToday") { ListItemBlock(onClickShareTopApps)(this) }
        item(key = "myTop5AppsYesterday") { ShareTopAppsItem(onClickShareTopApps)(this) }
        item(key = "myTop5AppsThisWeek") { ExportItem(onClickShareTopApps)(this) }
    }
}
