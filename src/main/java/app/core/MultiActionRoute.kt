package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.action.DefaultValueProvider
import app.ui.compose.SettingsRoute

/** The settings destination (start of the settings graph). */
class MultiActionRoute(val navController: NavHostController) : @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val action = remember(navController) { NavRouteAction(navController, 9) }
        val action2 = remember(navController) { NavRouteAction(navController, 10) }
        val action3 = remember(navController) { NavRouteAction(navController, 11) }
        val action4 = remember(navController) { NavRouteAction(navController, 12) }
        val action5 = remember(navController) { NavRouteAction(navController, 13) }
        val action6 = remember(navController) { NavRouteAction(navController, 14) }
        val action7 = remember(navController) { NavRouteAction(navController, 15) }
        val action8 = remember(navController) { NavRouteAction(navController, 16) }
        SettingsRoute(
            action, action2, action3, action4, action5, action6, action7, action8,
            onShowSelectLockScreenTypeDialog = DefaultValueProvider(18)
        )
    }
}
