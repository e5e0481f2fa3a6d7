/*
 * Navigation destination with one string argument, url, carried as a single path segment after the
 * route name. buildUrl produces a concrete route matching route()'s pattern.
 */
package app.navigation

import android.net.Uri
import androidx.navigation.NavType

object HtmlScreen : GraphRoute("HtmlScreen") {
    override val arguments: List<Pair<String, NavType<*>>> =
        listOf(
            Pair<String, NavType<String?>>("url", NavType.StringType),
        )

    const val ROUTE: String = "HtmlScreen"

    /** The pattern the graph registers: the page (a file name) is one path segment. */
    override fun route(): String = "$ROUTE/{url}"

    /**
     * The placeholder scheme lets Uri.Builder assemble the authority and path, and is then
     * stripped. Example: "terms.html" gives "HtmlScreen/terms.html". The text is appended as
     * already encoded, so a slash in it adds extra segments.
     */
    fun buildUrl(url: String): String =
        Uri
            .Builder()
            .scheme("remove-me")
            .authority(ROUTE)
            .appendEncodedPath(url)
            .build()
            .toString()
            .replace("remove-me://", "")

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HtmlScreen) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -226218124

    override fun toString(): String = "HtmlScreen"
}
