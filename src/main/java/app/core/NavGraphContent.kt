package app.core

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.action.PermissionScreens
import app.action.RecapRoute
import app.action.ScaffoldScreens
import app.ui.LoginRoute
import app.ui.compose.PremiumRoute
import app.viewmodel.SessionViewModel

/**
 * Destinations of the main graph that need the activity as well as the controller; variant picks
 * the screen. The (activity, controller) form is variant 1, the permission request screen.
 */
class NavGraphContent(
    val navController: NavHostController,
    val activity: ComponentActivity,
    val variant: Int,
) : @Composable (Any, NavBackStackEntry) -> Unit {

    constructor(activity: ComponentActivity, navController: NavHostController) : this(navController, activity, 1)

    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val nav = navController
        val act = activity
        when (variant) {
            0 -> {
                val routeProvider = remember(nav, act) { NavigationActionHandler(nav, act, 0) }
                ScaffoldScreens.screenWithViewModel(routeProvider)
            }
            1 -> {
                // The session view model is the activity's, shared with the main screen.
                val sessionVm: SessionViewModel = hiltViewModel(act)
                val actionResultHandler = remember(nav, act) { NavigationResultHandler(nav, act, 0) }
                val actionHandler = remember(nav, act) { NavigationActionHandler(nav, act, 1) }
                val resultHandler = remember(nav, act) { NavigationResultHandler(nav, act, 1) }
                val rootActionHandler = remember(nav, act) { NavigationActionHandler(nav, act, 2) }
                PermissionScreens.PermissionScreenHost(
                    actionResultHandler, actionHandler, resultHandler,
                    sessionViewModel = sessionVm, onRequestLogin = rootActionHandler
                )
            }
            2 -> {
                val routeProvider = remember(nav, act) { NavigationActionHandler(nav, act, 3) }
                RecapRoute(onFinished = routeProvider)
            }
            3 -> {
                val actionHandler2 = remember(nav, act) { NavigationActionHandler(nav, act, 5) }
                val routeHandler = remember(nav) { NavRouteAction(nav, 6) }
                LoginRoute(actionHandler2, routeHandler)
            }
            else -> {
                val actionHandler3 = remember(nav, act) { NavigationActionHandler(nav, act, 6) }
                val routeHandler2 = remember(nav) { NavRouteAction(nav, 20) }
                PremiumRoute(actionHandler3, onPopBackStack = routeHandler2)
            }
        }
    }
}
