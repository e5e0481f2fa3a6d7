/*
 * Connects the app-selection view model to the schedule screen. ScheduleRoute turns the
 * installed-app flow and the selected list into a provider and two callbacks, and ScheduleScaffold
 * places a top bar and the app list around them. Selected values live in the view model's list and
 * are edited in place by taps. The search query and dark-theme flag are local state shared by the
 * top bar and the list pane.
 */
package app.sellarel.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.viewmodel.AppSelectionViewModel
import kotlinx.coroutines.CoroutineScope

object ScheduleScreen {

    @Composable
    fun ScheduleRoute(
        viewModel: AppSelectionViewModel = hiltViewModel(),
        onClickDone: (List<String>) -> Unit
    ) {
        val installedApps = viewModel.installedApps.collectAsStateWithLifecycle()
        // The provider reads installedApps.value only when called, so the pane sees new emissions
        // without this lambda being recreated.
        val appsProvider: () -> List<AppUiState> = remember(installedApps) {
            { installedApps.value }
        }
        val selectedApps = viewModel.selectedApps
        // Removal matches on the app's first value; if that value is absent, the list is left
        // unchanged.
        val onItemClick: (AppUiState) -> Unit = remember(selectedApps) {
            { item -> selectedApps.remove(item.first) }
        }
        // The pane offers this callback only for apps whose first value is not yet in the list.
        val onAddClick: (AppUiState) -> Unit = remember(selectedApps) {
            { item -> selectedApps.add(item.first) }
        }

        ScheduleScaffold(
            appsProvider = appsProvider,
            list = selectedApps,
            onClickDone = onClickDone,
            onItemClick = onItemClick,
            onAddClick = onAddClick
        )
    }

    @Composable
    fun ScheduleScaffold(
        appsProvider: () -> List<AppUiState>,
        list: SnapshotStateList<String>,
        onClickDone: (List<String>) -> Unit,
        onItemClick: (AppUiState) -> Unit,
        onAddClick: (AppUiState) -> Unit,
    ) {
        val context = LocalContext.current
        val darkTheme = remember { mutableStateOf(false) }
        // The search text starts empty and is kept across recompositions; the top bar writes it
        // and the list pane filters by it.
        val query = remember { mutableStateOf("") }

        // The key Unit never changes, so this block runs once while the scaffold stays in
        // composition.
        LaunchedEffect(Unit, block = ProfileAppListLogger(2, null) as suspend CoroutineScope.() -> Unit)

        // Content insets cover the system bars minus the navigation bar, because the list pane
        // applies the navigation bar inset as scroll padding instead.
        Scaffold(
            topBar = {
                ScheduleTopBar(
                    list = list,
                    darkTheme = darkTheme,
                    query = query,
                    onClickDone = onClickDone
                )
            },
            contentWindowInsets = WindowInsets.systemBars.exclude(WindowInsets.navigationBars),
            content = { innerPadding ->
                ScheduleListPane(
                    innerPadding = innerPadding,
                    appsProvider = appsProvider,
                    items = list,
                    onItemClick = onItemClick,
                    onAddClick = onAddClick,
                    context = context,
                    query = query
                )
            }
        )
    }

}
