/*
 * Performs one navigation step on navController each time it is invoked, chosen by the fixed
 * caseIndex. Indices 0, 2, 3, 6, 10, 11 and 12 pop the back stack, while 1, 4, 5, 7, 8 and 9
 * navigate to a route. Any other index does nothing and returns the controller.
 */
package app.core

import androidx.navigation.NavHostController
import app.data2.CreateSellaRelDestination
import app.data2.MutedNotificationsDestination
import app.ui.navigation.main.settings.SettingsDestination

/**
 * Navigation action selected by [caseIndex]; an index without an action
 * returns the captured [navController] itself.
 */
class NavActionRunner(
    @JvmField val navController: NavHostController,
    @JvmField val caseIndex: Int,
) : () -> Any {

    /**
     * The Boolean from popBackStack is dropped and Unit is returned in its place. Indices 5 and 7
     * lead to the same route.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            navController.popBackStack()
            Unit
        }
        1 -> navController.navigate(SettingsDestination.UsageAlertAppsScreen.route())
        2 -> {
            navController.popBackStack()
            Unit
        }
        3 -> {
            navController.popBackStack()
            Unit
        }
        4 -> navController.navigate(SettingsDestination.ExcludedAppsSelectScreen.route())
        5 -> navController.navigate(SettingsDestination.UsageAlertsScreen.route())
        6 -> {
            navController.popBackStack()
            Unit
        }
        7 -> navController.navigate(SettingsDestination.UsageAlertsScreen.route())
        8 -> navController.navigate(MutedNotificationsDestination.INSTANCE.buildRoute())
        // Passes null to buildRoute, so the route is built without an argument.
        9 -> navController.navigate(CreateSellaRelDestination.INSTANCE.buildRoute(null))
        10 -> {
            navController.popBackStack()
            Unit
        }
        11 -> {
            navController.popBackStack()
            Unit
        }
        12 -> {
            navController.popBackStack()
            Unit
        }
        else -> navController
    }
}
