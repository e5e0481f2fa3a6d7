package app.core

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.event.EventType
import app.events2.SessionManager
import app.functions.ItemContent
import app.navigation.RegisterScreen
import app.navigation2.TimelineDestination
import navigation.RequestPermissionScreen

/**
 * kind is never consulted, so every value runs the same login flow.
 */
class LoginResultHandler(
    val navController: NavHostController,
    val activity: ComponentActivity,
    val kind: Int,
) : ItemContent {
    /**
     * p1 is whether permission is held, p2 the token and p3 whether the user is new.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val hasPermission = p1 as Boolean
        val token = p2 as String
        val isNewUser = p3 as Boolean
        when (kind) {
            else -> {
                // The login is tracked once, before any screen is chosen.
                SessionManager.track(EventType.Login)
                // Permission is checked first, so a new user without permission sees the
                // permission screen before registration.
                if (!hasPermission) {
                    navController.navigate(
                        route = RequestPermissionScreen.buildRoute(isManual = false),
                        builder = {
                            popUpTo(route = activity.intent.getStringExtra(Key.START_DESTINATION) ?: "TODO")
                            launchSingleTop = true
                        },
                    )
                    return Unit
                }

                if (isNewUser) {
                    navController.navigate(
                        route = RegisterScreen.buildUrl(token = token),
                        builder = {
                            popUpTo(route = activity.intent.getStringExtra(Key.START_DESTINATION) ?: "TODO")
                            launchSingleTop = true
                        },
                    )
                    return Unit
                }

                navController.navigate(
                    route = TimelineDestination.timeline.route,
                    builder = {
                        popUpTo(route = activity.intent.getStringExtra(Key.START_DESTINATION) ?: "TODO")
                        launchSingleTop = true
                    },
                )
                return Unit
            }
        }
    }
}
