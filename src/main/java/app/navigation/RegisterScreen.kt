/*
 * Navigation destination taking an optional accessToken as a query parameter. route() registers
 * the placeholder form, and buildUrl fills in a real token the same way.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavType

object RegisterScreen : GraphRoute("RegisterScreen") {
    override val arguments: List<Pair<String, NavType<*>>> =
        listOf(
            Pair<String, NavType<String?>>("accessToken", NavType.StringType),
        )

    const val ROUTE: String = "RegisterScreen"

    /**
     * The placeholder scheme lets Uri.Builder assemble the authority and query. It is then
     * removed, leaving a route that starts with "RegisterScreen".
     */
    override fun route(): String =
        Uri
            .Builder()
            .scheme("remove-me")
            .authority(ROUTE)
            .appendQueryParameter("accessToken", "{accessToken}")
            .build()
            .toString()
            .replace("remove-me://", "")

    fun buildUrl(accessToken: String): String {
        var builder =
            Uri
                .Builder()
                .scheme("remove-me")
                .authority(ROUTE)
        // An empty token adds no query parameter, giving just "RegisterScreen", so the argument is
        // left out rather than passed empty. Example: "abc" gives
        // "RegisterScreen?accessToken=abc".
        if (accessToken.length > 0) {
            builder = builder.appendQueryParameter("accessToken", accessToken)
        }
        return builder
            .build()
            .toString()
            .replace("remove-me://", "")
    }

    /**
     * Any RegisterScreen equals this singleton, which matches the constant hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RegisterScreen) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 1161442796

    override fun toString(): String = "RegisterScreen"
}
