/*
 * Handles the result of a login by reading three untyped arguments as a permission flag, an access
 * token and a new-user flag, then records a Login event and navigates to one of three screens.
 * Missing permission is checked first, then a new user, and only otherwise the timeline is opened.
 * Each navigation pops the back stack up to the route named by the activity's class simple name
 * and launches single-top, so the login screens are cleared and a duplicate top entry is not
 * stacked.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.event.EventType
import app.events2.SessionManager
import app.navigation.RegisterScreen
import app.navigation2.TimelineDestination
import navigation.RequestPermissionScreen

class LoginResultHandler(
    val navController: NavHostController,
    val activity: ComponentActivity,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each cast throws if its argument is null or of another type, so callers must pass a
        // Boolean, a String and a Boolean in that order.
        val hasPermission = p1 as Boolean
        val token = p2 as String
        val isNewUser = p3 as Boolean
        // The when has only an else branch, so every kind value takes the same path.
        when (kind) {
            else -> {
                SessionManager.track(EventType.Login)
                if (!hasPermission) {
                    // The request-permission route is built with isNewUser fixed to false, and the
                    // token is not passed on from this branch.
                    navController.navigate(
                        route = RequestPermissionScreen.buildRoute(isNewUser = false),
                        builder = {
                            popUpTo(route = activity.javaClass.simpleName)
                            launchSingleTop = true
                        },
                    )
                    // Each branch returns Unit as the function type's result once it has
                    // navigated.
                    return Unit
                }

                if (isNewUser) {
                    navController.navigate(
                        route = RegisterScreen.buildUrl(accessToken = token),
                        builder = {
                            popUpTo(route = activity.javaClass.simpleName)
                            launchSingleTop = true
                        },
                    )
                    return Unit
                }

                navController.navigate(
                    route = TimelineDestination.INSTANCE.route,
                    builder = {
                        popUpTo(route = activity.javaClass.simpleName)
                        launchSingleTop = true
                    },
                )
                return Unit
            }
        }
    }
}
