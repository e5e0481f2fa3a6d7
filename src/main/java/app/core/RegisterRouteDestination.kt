package app.core

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.RegisterRoute

/** The register destination. */
class RegisterRouteDestination(val activity: ComponentActivity, val navController: NavHostController) :
    @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val onBack = remember(navController) { NavCallbackAction(navController, 1) }
        val onResult = remember(navController, activity) { NavigationResultHandler(navController, activity, 3) }
        val onNavAction = remember(navController, activity) { NavigationActionHandler(navController, activity, 4) }
        RegisterRoute(onBack, onResult, onNavAction)
    }
}
