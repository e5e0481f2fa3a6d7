/*
 * Handles a click on an app row, given its package name and app name, by one of two paths chosen
 * by kind. Kinds 0 and 1 log a timeline_app_btn event and pass both names to a callback function.
 * Any other kind opens the daily usage statistics detail route.
 */
package app.dashboard

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import app.analytics.AnalyticsHolder
import app.lock.model.Category
import app.model.Period
import app.notification.links.StatisticsDetailRoute

class AppClickHandler(
    val callback: Any,
    val kind: Int,
) : (String, String) -> Unit {
    override fun invoke(packageName: String, appName: String) {
        when (kind) {
            0, 1 -> {
                @Suppress("UNCHECKED_CAST")
                val handler = callback as (String, String) -> Unit
                val analytics = AnalyticsHolder.analytics
                analytics.logEvent("timeline_app_btn", bundleOf())
                handler.invoke(packageName, appName)
            }
            else -> {
                // Any kind other than 0 or 1 needs callback to be a NavHostController, or this
                // cast throws ClassCastException.
                val nav = callback as NavHostController
                val route = StatisticsDetailRoute.buildRoute(
                    packageName,
                    appName,
                    Category.Usage,
                    Period.Daily
                )
                nav.navigate(route)
            }
        }
    }
}
