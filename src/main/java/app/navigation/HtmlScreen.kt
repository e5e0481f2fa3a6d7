package app.navigation

import android.net.Uri
import androidx.navigation.NavType
import app.events.Tuple2
import app.ui.events.ArrayListFactory
import app.util3.Pair

object HtmlScreen : Tuple2() {
    @JvmField
    val arguments: List<Pair<String, NavType<String>>> =
        ArrayListFactory.listOf(
            Pair<String, NavType<String>>("url", NavType.k),
        )

    const val ROUTE: String = "HtmlScreen"

    override fun getArguments(): List<Pair<String, NavType<String>>> = arguments

    override fun getRoute(): String = ROUTE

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
