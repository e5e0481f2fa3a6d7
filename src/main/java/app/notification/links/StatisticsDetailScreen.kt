/*
 * Declares the statistics detail destination and builds its route as
 * StatisticsDetailScreen/packageName/appName/category/period, in the same order as its argument
 * list. An empty appName becomes UNKNOWN, so that path segment is never empty.
 */
package app.notification.links

import android.net.Uri
import androidx.navigation.NavType
import app.lock.model.Category
import app.model.Period
import app.navigation.Destination

data object StatisticsDetailScreen : Destination() {
    const val route = "StatisticsDetailScreen"
    /**
     * Category and period are written with toString, which EnumType can parse back only while it
     * returns the constant's name.
     */
    val arguments =
        listOf(
            "packageName" to NavType.StringType,
            "appName" to NavType.StringType,
            "category" to
                NavType.EnumType(
                    Category::class.java,
                ),
            "period" to
                NavType.EnumType(
                    Period::class.java,
                ),
        )

    // The placeholder scheme only lets Uri.Builder assemble the path; it is stripped again afterwards.
    fun buildRoute(
        packageName: String,
        appName: String,
        category: Category,
        period: Period,
    ): String =
        Uri
            .Builder()
            .scheme("remove-me")
            .authority(route)
            .appendEncodedPath(packageName)
            .appendEncodedPath(if (appName.isEmpty()) "UNKNOWN" else Uri.encode(appName))
            .appendEncodedPath(category.toString())
            .appendEncodedPath(period.toString())
            .build()
            .toString()
            .replace("remove-me://", "")
}
