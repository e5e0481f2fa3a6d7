package app.notification.links

import android.net.Uri
import androidx.navigation.NavType
import app.navigation.Destination

data object StatisticsScreen : Destination() {
    /**
     * Used as the authority in buildRoute, so the built route starts with this name, followed by an
     * initialIndex query parameter.
     */
    const val route = "StatisticsScreen"
    val arguments =
        listOf(
            "initialIndex" to NavType.IntType,
        )

    // The placeholder scheme only lets Uri.Builder assemble the route; it is stripped again afterwards.
    fun buildRoute(): String =
        Uri
            .Builder()
            .scheme("remove-me")
            .authority(route)
            .appendQueryParameter("initialIndex", "{initialIndex}")
            .build()
            .toString()
            .replace(
                "remove-me://",
                "",
            )
}
