/*
 * Chooses what one navigation destination draws, based on a case index fixed at construction. Each
 * case from 0 to 12 shows one screen and hands it a navigation action built for the shared
 * controller, adapted by the unit extensions to the callback type the screen declares. Any other
 * index draws the navigation bar instead.
 */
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
import app.ui.LoginMethodRoute
import app.ui.compose.AppNameScreens
import app.ui.compose.ChangePasswordRoute
import app.ui.compose.ExportScreenWithViewModel
import app.ui.compose.IftttScreen
import app.ui.compose.ScreenFactory
import app.ui.compose.ScreenHost
import app.ui.compose.CaptureTop5AppsRoute
import app.ui.screens.AppSelectionScreen

// Content of the navigation graph's destinations and bottom sheets, picked by caseIndex.
class NavDestinationContent(
    val navController: NavHostController,
    val caseIndex: Int
) {
    @Composable
    operator fun invoke(scope: Any, entry: NavBackStackEntry) {
        // The index never changes for an instance, so the same branch is taken on every
        // recomposition; scope and entry are not read here.
        when (caseIndex) {
            // remember keyed on navController keeps the same action object across recompositions
            // and builds a new one only when the controller changes; the number is forwarded to
            // the action as is.
            0 -> LoginMethodRoute(onPopBackStack = remember(navController) { NavRouteAction(navController, 7) }.unit())
            1 -> AppSelectionScreen.AppSelectionRoute(onClickDone = remember(navController) { NavCallbackAction(navController, 4) }.unit())
            2 -> AppNameScreens.AppNameRoute(onPopBackStack = remember(navController) { NavRouteAction(navController, 17) }.unit())
            3 -> IftttScreen(onPopBackStack = remember(navController) { NavRouteAction(navController, 18) }.unit())
            4 -> ScreenFactory.HtmlScreen(onPopBackStack = remember(navController) { NavRouteAction(navController, 19) }.unit())
            5 -> ExportScreenWithViewModel(onPopBackStack = remember(navController) { NavRouteAction(navController, 23) }.unit())
            6 -> CaptureTop5AppsRoute(remember(navController) { NavRouteAction(navController, 28) }.unit())
            7 -> ChangePasswordRoute(onPopBackStack = remember(navController) { NavRouteAction(navController, 29) }.unit())
            // Cases 8, 10 and 11 use NavActionRunner in place of the route or callback actions;
            // otherwise the cases differ only in screen and number.
            8 -> ScreenHost.ScreenWithViewModel(onPopBackStack = remember(navController) { NavActionRunner(navController, 2) }.unit())
            9 -> IconPickerRoute(onClickDone = remember(navController) { NavCallbackAction(navController, 6) }.unit())
            10 -> MutedNotificationsScreen(onPopBackStack = remember(navController) { NavActionRunner(navController, 10) }.unit())
            11 -> ScheduledLockRoute(remember(navController) { NavActionRunner(navController, 11) }.unit())
            12 -> ScheduleScreen.ScheduleRoute(onClickDone = remember(navController) { NavCallbackAction(navController, 9) }.unit())
            else -> CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.colorScheme.onSurface
            ) {
                (NavigationBarContent(navController) as @Composable () -> Unit)()
            }
        }
    }
}

/** A graph action handed to a screen as the callback type it declares (the actions return Unit). */
private fun (() -> Any).unit(): () -> Unit = { this() }

/**
 * One-argument form: the screen's argument is passed through unchanged and the action's result is
 * dropped; T comes from the parameter type the screen declares.
 */
private fun <T> ((Any?) -> Any?).unit(): (T) -> Unit = { this(it) }
