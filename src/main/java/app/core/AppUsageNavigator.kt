package app.core

import androidx.navigation.NavHostController
import app.lock.model.Category
import app.model.Period
import app.notification.links.StatisticsDetailRoute

/**
 * Navigates to the detail route built from the given app, category and period.
 */
class AppUsageNavigator(private val navController: NavHostController) : (String, String, Category, Period) -> Unit {
    override fun invoke(packageName: String, appName: String, category: Category, period: Period) {
        val route = StatisticsDetailRoute.buildRoute(packageName, appName, category, period)
        navController.navigate(route)
    }
}
