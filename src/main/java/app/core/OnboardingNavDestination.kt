package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.compose.UsageAlertsScreens

/** The usage alerts destination of the settings graph. */
class OnboardingNavDestination(val navController: NavHostController) : @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val retryAction = remember(navController) { NavActionRunner(navController, 0) }
        val permissionAction = remember(navController) { NavActionRunner(navController, 1) }
        UsageAlertsScreens.UsageAlertsScreen(retryAction, permissionAction)
    }
}
