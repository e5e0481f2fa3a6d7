package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.usage.ui.StatisticsScreen

/** The statistics destination (start of the statistics graph). */
class AppLimitsNavDestination(val navController: NavHostController) : @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val navigateToRoute = remember(navController) { AppUsageNavigator(navController) }
        val permissionAction = remember(navController) { NavActionRunner(navController, 5) }
        StatisticsScreen(navigateToRoute, onClickDailyAlerts = permissionAction)
    }
}
