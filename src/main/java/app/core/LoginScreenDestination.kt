package app.core

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.LoginScreen

/** The login-with-email destination. */
class LoginScreenDestination(val activity: ComponentActivity, val navController: NavHostController) :
    @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val onNavigateToLogin = remember(navController) { NavRouteAction(navController, 3) }
        val onNavigateToRegister = remember(navController) { NavRouteAction(navController, 4) }
        val item = remember(navController, activity) { LoginResultHandler(navController, activity, 1) }
        val onNavigateToForgot = remember(navController) { NavRouteAction(navController, 5) }
        LoginScreen(onNavigateToLogin, onNavigateToRegister, item, onPopBackStack = onNavigateToForgot)
    }
}
