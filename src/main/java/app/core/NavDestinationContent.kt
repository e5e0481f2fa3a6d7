package app.core

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.sellarel.ui.IconPickerRoute
import app.sellarel.ui.MutedNotificationsScreen
import app.sellarel.ui.ScheduleScreen
import app.sellarel.ui.ScheduledLockRoute
import app.ui.LoginMethodRoutes
import app.ui.compose.AppNameScreens
import app.ui.compose.ChangePasswordRoute
import app.ui.compose.ExportScreenWithViewModel
import app.ui.compose.IftttScreens
import app.ui.compose.ScreenFactory
import app.ui.compose.ScreenHost
import app.ui.compose.Top5AppsCaptureScreens
import app.ui.screens.AppSelectionScreen

// Content of the navigation graph's destinations and bottom sheets, picked by caseIndex.
class NavDestinationContent(
    val navController: NavHostController,
    val caseIndex: Int
) : @Composable Any.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry) {
        // Each index maps to one destination, and the integer given to each action is fixed per
        // destination.
        when (caseIndex) {
            // Keying remember on navController keeps one action per controller across
            // recompositions and rebuilds it only when the controller changes.
            0 -> LoginMethodRoutes.LoginMethodRoute(null, remember(navController) { NavRouteAction(navController, 7) })
            1 -> AppSelectionScreen.AppSelectionRoute(null, remember(navController) { NavCallbackAction(navController, 4) })
            2 -> AppNameScreens.AppNameRoute(null, remember(navController) { NavRouteAction(navController, 17) })
            3 -> IftttScreens.IftttViewModelScreen(null, remember(navController) { NavRouteAction(navController, 18) })
            4 -> ScreenFactory.HtmlScreen(null, remember(navController) { NavRouteAction(navController, 19) })
            5 -> ExportScreenWithViewModel(null, remember(navController) { NavRouteAction(navController, 23) })
            // Unlike most branches, the action comes first and null second here; case 11 follows
            // the same order.
            6 -> Top5AppsCaptureScreens.CaptureTop5AppsRoute(remember(navController) { NavRouteAction(navController, 28) }, null)
            7 -> ChangePasswordRoute(null, remember(navController) { NavRouteAction(navController, 29) })
            8 -> ScreenHost.ScreenWithViewModel(null, remember(navController) { NavActionRunner(navController, 2) })
            9 -> IconPickerRoute(null, remember(navController) { NavCallbackAction(navController, 6) })
            10 -> MutedNotificationsScreen.Screen(null, remember(navController) { NavActionRunner(navController, 10) })
            11 -> ScheduledLockRoute(remember(navController) { NavActionRunner(navController, 11) }, null)
            12 -> ScheduleScreen.ScheduleRoute(null, remember(navController) { NavCallbackAction(navController, 9) })
            else -> CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.colorScheme.onSurface
            ) {
                // Any caseIndex outside 0 to 12, negatives included, lands here and shows the
                // navigation bar with onSurface as content color.
                NavigationBarContent(navController)
            }
        }
    }
}
