package app.core

import androidx.navigation.NavHostController
import app.data2.CreateSellaRelDestination
import app.data2.MutedNotificationsDestination
import app.nav.Destination
import app.nav.Route
import app.nav.Routes

/**
 * Navigation action selected by [caseIndex]; an index without an action
 * returns the captured [navController] itself.
 */
class NavActionRunner(
    @JvmField val navController: NavHostController,
    @JvmField val caseIndex: Int,
) : () -> Any {

    override fun invoke(): Any = when (caseIndex) {
        0 -> {
            navController.s()
            Unit
        }
        1 -> navController.navigate(Routes.LevelTarget.route())
        2 -> {
            navController.s()
            Unit
        }
        3 -> {
            navController.s()
            Unit
        }
        4 -> navController.navigate(Route.LevelLoserInput.route())
        5 -> navController.navigate(Destination.Moderation.route())
        6 -> {
            navController.s()
            Unit
        }
        7 -> navController.navigate(Destination.Moderation.route())
        8 -> navController.navigate(MutedNotificationsDestination.route())
        9 -> navController.navigate(CreateSellaRelDestination.buildRoute(null))
        10 -> {
            navController.s()
            Unit
        }
        11 -> {
            navController.s()
            Unit
        }
        12 -> {
            navController.s()
            Unit
        }
        else -> navController
    }
}
