/*
 * Turns a screen's result into the next navigation. The result is cast to the type this handler's
 * id expects, so a value of the wrong type throws ClassCastException. Ids 1 and 2 expect a String,
 * and all other ids expect a Boolean. Ids other than 0 and 1 log an event through SessionManager
 * before navigating.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.events.EventType
import app.events2.SessionManager
import app.navigation.RegisterScreen
import app.navigation2.TimelineDestination
import navigation.RequestPermissionScreen

class NavigationResultHandler(private val navController: NavHostController, private val activity: ComponentActivity, private val id: Int) : (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    // True goes to timeline (code 15), and false goes to the permission screen
                    // with buildRoute(true) (code 14).
                    val needsConfirmation: Boolean = result as Boolean
                    SessionManager.logEvent(EventType.RegistrationComplete)
                    if (!needsConfirmation) {
                        val r = RequestPermissionScreen.arguments
                        this.navController.navigate(RequestPermissionScreen.buildRoute(true), NavOptionsAction(this.activity, 14))
                    } else {
                        this.navController.navigate(TimelineDestination.INSTANCE.label, NavOptionsAction(this.activity, 15))
                    }
                } else {
                    // Id 2 logs Login and builds the register URL from the string with code 7; id
                    // 1 reaches the same route with code 4 and logs nothing.
                    val accountId: String = result as String
                    SessionManager.logEvent(EventType.Login)
                    this.navController.navigate(RegisterScreen.buildUrl(accountId), NavOptionsAction(this.activity, 7))
                }
            } else {
                val callSign: String = result as String
                this.navController.navigate(RegisterScreen.buildUrl(callSign), NavOptionsAction(this.activity, 4))
            }
        } else {
            // For id 0 the Boolean is forwarded unchanged into the permission route, with code 5.
            val allowPolling: Boolean = result as Boolean
            val r = RequestPermissionScreen.arguments
            this.navController.navigate(RequestPermissionScreen.buildRoute(allowPolling), NavOptionsAction(this.activity, 5))
        }
        return Unit
    }
}
