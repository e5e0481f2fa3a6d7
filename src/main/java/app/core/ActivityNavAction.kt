package app.core

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import navigation.EmptyScreen

/**
 * A graph callback that also holds the activity. Kind 7 (the account screen's onLogout, once the sign-out or
 * the account deletion has finished): back to the start destination with nothing left behind it, whose
 * permission check sends the signed-out user to the login.
 */
class ActivityNavAction(
    @JvmField val navController: NavHostController,
    @JvmField val activity: ComponentActivity,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(EmptyScreen.route()) {
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }
}
