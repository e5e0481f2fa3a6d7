package app.core

import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.MissionEditorScreen

/** The mission editor destination, with the app chosen on the app-selection screen. */
class SelectedAppsRoute(val navController: NavHostController) : @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        // The lookup under "resultSelectedApps" happens once. Later calls reuse the same flow even
        // if a different entry is passed.
        val selectedAppResult = remember { entry.savedStateHandle.getStateFlow<String?>("resultSelectedApps", "") }
        val selectedApps by selectedAppResult.collectAsStateWithLifecycle()
        val navAction = remember(navController) { NavRouteAction(navController, 8) }
        val onSelectApp = remember(navController) { NavCallbackAction(navController, 3) }
        MissionEditorScreen({ selectedApps }, navAction, onSelectApp)
    }
}
