package app.core

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.navigation2.Destination

/**
 * A tap on a bottom-bar item: opens that item's graph, keeping one copy of each tab. The stack is
 * popped to the root graph (named after the activity) with the tabs' state saved and restored.
 */
class NavRouteHandler(
    val navController: NavHostController,
    val activity: ComponentActivity,
    val titleState: MutableState<*>,
    val kind: Int,
) : (Destination) -> Unit {
    override fun invoke(item: Destination) {
        navController.navigate(item.route) {
            popUpTo(activity.javaClass.simpleName) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
