package app.core

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.dashboard.MissionNavAction
import app.dashboard.MissionRoute

/** The timeline destination (start of the timeline graph). */
class NavDestinationContent3(
    val navController: NavHostController,
    val stateHolder: List<NavBackStackEntry>,
    val activity: ComponentActivity,
) : @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        // A fresh action is created only when its keys change. Otherwise the instance from the
        // previous pass is reused, so MissionRoute receives the same action objects.
        val navigateAction = remember(navController) { MissionNavAction(navController, 2) }
        val controllerAction = remember(navController) { NavControllerAction(navController, 1) }
        val activityAction = remember(navController, stateHolder, activity) {
            ActivityNavAction(navController, stateHolder, activity, 0)
        }
        MissionRoute(navigateAction, controllerAction, onClickViewMission = activityAction)
    }
}
