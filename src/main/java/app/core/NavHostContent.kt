package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.sellarel.ui.LockRoute

/** The take-a-break destination (start of the take-a-break graph). */
class NavHostContent(val navController: NavHostController) : @Composable (Any, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        val runner = remember(navController) { NavActionRunner(navController, 8) }
        val callback = remember(navController) { NavCallbackAction(navController, 7) }
        val secondRunner = remember(navController) { NavActionRunner(navController, 9) }
        val secondCallback = remember(navController) { NavCallbackAction(navController, 8) }
        LockRoute(runner, callback, secondRunner, secondCallback)
    }
}
