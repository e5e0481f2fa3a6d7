package app.core

import androidx.navigation.NavHostController
import app.navigation.NavigationDetailScreen

/** Hands out the nav controller it was built with (kind 13: the deep-link host reads its controller through it); kind 1
 * is the timeline's onShowCreateDefaultMissionScreen: it opens the first-mission page (NavigationDetailScreen, the timeline
 * graph's ScaffoldScreens.screenWithViewModel). */
class NavControllerAction(val navController: NavHostController, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = if (kind == 1) navController.navigate(NavigationDetailScreen.route()) else navController
}
