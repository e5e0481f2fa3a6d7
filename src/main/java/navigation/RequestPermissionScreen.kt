/*
 * Defines the RequestPermissionScreen destination, which passes its boolean newUser flag as a path
 * segment.
 */
package navigation

import android.net.Uri
import androidx.navigation.NavType
import app.navigation.Destination

internal data object RequestPermissionScreen : Destination() {
    val route = "RequestPermissionScreen"

    /**
     * Stripping the temporary scheme turns true into "RequestPermissionScreen/true".
     */
    fun buildRoute(isNewUser: Boolean): String = Uri.Builder().scheme("remove-me")
            .authority(route)
            .appendEncodedPath(isNewUser.toString())
            .build()
            .toString()
            .replace("remove-me://", "")

    val arguments = listOf(
            "newUser" to NavType.BoolType,
        )
}
