package app.core

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation2.Destination

/** The scaffold's bottom bar, drawn only while visibleState is true. */
class NavHostContent2(
    val navController: NavHostController,
    val titleState: State<List<NavBackStackEntry>>,
    val activity: ComponentActivity,
    val onNavigate: () -> Unit,
    val visibleState: State<Boolean>,
    val backStackEntry: State<NavBackStackEntry?>,
) {
    @Composable
    operator fun invoke() {
        if (visibleState.value) {
            val navBackStackEntry = backStackEntry.value
            val onClick = remember(navController, titleState, activity) {
                NavRouteHandler(navController, activity, titleState, 0)
            }
            BottomBar(navBackStackEntry, onClick, onDismissBreakTimeUpdateTooltip = onNavigate)
        }
    }
}

/**
 * A tap on a bottom-bar item: opens that item's graph, keeping one copy of each tab. The stack is
 * popped to the root graph (named after the activity) with the tabs' state saved and restored.
 */
class NavRouteHandler(
    val navController: NavHostController,
    val activity: ComponentActivity,
    val titleState: State<List<NavBackStackEntry>>,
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
