/*
 * Acts as a single callback that Navigation builders invoke, with caseIndex choosing what it does.
 * For index 6 it expects a NavGraphBuilder and registers the home screen plus a usage-alert screen
 * whose deep link comes from a second instance with index 7. For every other index it expects a
 * NavDeepLinkDslBuilder and sets its uriPattern to baseUri, a slash and one destination's route.
 */
package app.core

import android.net.Uri
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.data2.CreateScheduledBreakDestination
import app.data2.MutedNotificationsDestination
import app.data2.ReminderDestination
import app.data2.DeepLinks
import app.navigation.MissionScreen
import app.notification.links.StatisticsScreen
import app.routes.FallbackRoute
import app.routes.MainRoutes

/**
 * baseUri is the prefix of every pattern, so all deep links share its scheme and host; the
 * argument must be the builder type its case casts to, or a ClassCastException is thrown.
 */
class NavDeepLinkInitializer(val baseUri: Uri, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (caseIndex) {
            0 -> {
                (p0 as NavDeepLinkDslBuilder).uriPattern = baseUri.toString() + "/" + CreateScheduledBreakDestination.INSTANCE.buildRoute()
            }

            1 -> {
                (p0 as NavDeepLinkDslBuilder).uriPattern = baseUri.toString() + "/" + DeepLinks.buildRoute()
            }

            2 -> {
                (p0 as NavDeepLinkDslBuilder).uriPattern = baseUri.toString() + "/" + MissionScreen.route()
            }

            3 -> {
                (p0 as NavDeepLinkDslBuilder).uriPattern = baseUri.toString() + "/" + StatisticsScreen.buildRoute()
            }

            4 -> {
                (p0 as NavDeepLinkDslBuilder).uriPattern = baseUri.toString() + "/" + ReminderDestination.buildRoute()
            }

            5 -> {
                (p0 as NavDeepLinkDslBuilder).uriPattern = baseUri.toString() + "/" + MutedNotificationsDestination.INSTANCE.buildRoute()
            }

            6 -> {
                val builder = p0 as NavGraphBuilder
                // The home screen gets no arguments or deep links, so it is reached only by its
                // route.
                builder.composable(MainRoutes.home.route(), content = IconButtonContent.homeScreen)
                val route = FallbackRoute().route()
                // The usage-alert route declares one argument, usageAlertId, typed as a Long.
                val arguments = listOf("usageAlertId" to NavType.LongType).map { (name, type) ->
                    navArgument(name) { this.type = type }
                }
                builder.composable(
                    route,
                    arguments = arguments,
                    deepLinks = listOf(navDeepLink(NavDeepLinkInitializer(baseUri, 7))),
                    content = IconButtonContent.usageAlertScreen
                )
            }

            else -> {
                (p0 as NavDeepLinkDslBuilder).uriPattern = baseUri.toString() + "/" + FallbackRoute().route()
            }
        }
    }
}
