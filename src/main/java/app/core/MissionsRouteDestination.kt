package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.MissionsRoute

/** The missions destination (start of the missions graph). */
class MissionsRouteDestination(val navController: NavHostController) : @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val onNavigate = remember(navController) { NavCallbackAction(navController, 2) }
        MissionsRoute(onNavigate = onNavigate)
    }
}
