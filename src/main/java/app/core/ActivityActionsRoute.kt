package app.core

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.compose.AccountSettingsScreen

/** The account settings destination: back, share, logout and change password. */
class ActivityActionsRoute(val activity: ComponentActivity, val navController: NavHostController) :
    @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val action = remember(navController) { NavRouteAction(navController, 24) }
        val action2 = remember(navController) { NavRouteAction(navController, 25) }
        val action3 = remember(navController, activity) { NavigationActionHandler(navController, activity, 7) }
        val action4 = remember(navController) { NavRouteAction(navController, 26) }
        AccountSettingsScreen(action, action2, action3, onClickChangePassword = action4)
    }
}
