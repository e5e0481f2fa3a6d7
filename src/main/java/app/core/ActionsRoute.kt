package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.action.ScaffoldScreens

/** The export settings destination. */
class ActionsRoute(val navController: NavHostController) : @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        // A new callback is built only when the controller changes, so the screen gets the same
        // object across calls.
        val action = remember(navController) { NavRouteAction(navController, 21) }
        val action2 = remember(navController) { NavRouteAction(navController, 22) }
        ScaffoldScreens.ExportScreen(action, action2)
    }
}
