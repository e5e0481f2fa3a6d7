package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.usage.ui.showQualityTimeScreen

/** The daily usage alerts destination of the statistics graph. */
class StatsNavDestination(val navController: NavHostController) : @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val onClick = remember(navController) { NavActionRunner(navController, 6) }
        val onBack = remember(navController) { NavActionRunner(navController, 7) }
        showQualityTimeScreen(onClick, onClickDailyAlerts = onBack)
    }
}
