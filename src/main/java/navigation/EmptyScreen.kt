/*
 * Defines the EmptyScreen navigation destination: its route name, a route pattern holding a
 * newUser query placeholder, and the argument's type.
 */
package navigation

import android.net.Uri
import androidx.navigation.NavType
import app.navigation.Destination

internal data object EmptyScreen : Destination() {
    val route = "EmptyScreen"

    fun route(): String = route

    // Route with the newUser argument left as a placeholder.
    fun routePattern(): String = Uri.Builder().scheme("remove-me")
            .authority(route)
            .appendQueryParameter("newUser", "{newUser}")
            .build()
            .toString()
            .replace("remove-me://", "")

    /**
     * Declares newUser as a boolean argument for the pattern.
     */
    val arguments = listOf(
            "newUser" to NavType.BoolType,
        )
}
