package app.core

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.LoginRoute

/** The choose-login-method destination. */
class LoginRouteDestination(val activity: ComponentActivity, val navController: NavHostController) :
    @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val onBack = remember(navController) { NavCallbackAction(navController, 0) }
        val source = remember(navController) { NavRouteAction(navController, 2) }
        val item = remember(navController, activity) { LoginResultHandler(navController, activity, 0) }
        val onResult = remember(navController, activity) { NavigationResultHandler(navController, activity, 2) }
        LoginRoute(onBack, source, item, onNewUserLoginSuccess = onResult)
    }
}
