package app.core

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.navigation.MissionScreen
import java.time.LocalDate
import navigation.EmptyScreen

/**
 * A graph callback that also holds the activity. Kind 7 (the account screen's onLogout, once the sign-out or
 * the account deletion has finished): back to the start destination with nothing left behind it, whose
 * permission check sends the signed-out user to the login. Kind 0 (the timeline's onClickViewMission, built with
 * the back stack the timeline was shown with): the missions tab on the clicked mission's date, switched to as the
 * navigation bar switches tabs.
 */
class ActivityNavAction(
    @JvmField val navController: NavHostController,
    @JvmField val activity: ComponentActivity,
    @JvmField val kind: Int,
) : () -> Unit, (Any?) -> Unit {
    @JvmField
    var backStack: List<*> = emptyList<Any>()

    constructor(navController: NavHostController, backStack: List<*>, activity: ComponentActivity, kind: Int) :
        this(navController, activity, kind) {
        this.backStack = backStack
    }

    override fun invoke() {
        navController.navigate(EmptyScreen.route()) {
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }

    override fun invoke(date: Any?) {
        navController.navigate(MissionScreen.buildRoute(date as LocalDate)) {
            popUpTo(activity.javaClass.simpleName) { saveState = true }
            launchSingleTop = true
        }
    }
}
