package app.navigation

import android.net.Uri
import androidx.navigation.NavType
import app.events.Tuple2
import app.ui.events.ArrayListFactory
import app.util3.Pair

object RegisterScreen : Tuple2() {
    @JvmField
    val arguments: List<Pair<String, NavType<String>>> =
        ArrayListFactory.listOf(
            Pair<String, NavType<String>>("accessToken", NavType.k),
        )

    const val ROUTE: String = "RegisterScreen"

    override fun getArguments(): List<Pair<String, NavType<String>>> = arguments

    override fun getRoute(): String = ROUTE

    override fun getDeepLinkPattern(): String =
        androidx.constraintlayout.core.a_2
            .c("remove-me")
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
        if (accessToken.length > 0) {
            builder = builder.appendQueryParameter("accessToken", accessToken)
        }
        return builder
            .build()
            .toString()
            .replace("remove-me://", "")
    }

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
