package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.compose.ExcludedAppsRoute

/** The excluded-apps destination. */
class SettingsNavDestination(val navController: NavHostController) : @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val retryAction = remember(navController) { NavActionRunner(navController, 3) }
        val permissionAction = remember(navController) { NavActionRunner(navController, 4) }
        ExcludedAppsRoute(retryAction, onClickAdd = permissionAction)
    }
}
