package app.navigation

import android.net.Uri
import androidx.navigation.NavType
import java.time.LocalDate

/**
 * A route of the nav graph. [route] is its name, the authority navigation URIs are built on;
 * route() is the pattern the graph registers (the name and its argument placeholders);
 * [arguments] pairs each argument's name with its NavType, the graph adding the defaults.
 */
abstract class GraphRoute(private val name: String) {
    open val arguments: List<Pair<String, NavType<*>>> get() = emptyList()

    open val route: String get() = name

    open fun route(): String = name

    override fun toString(): String = name
}

/** Gives "base?name=value"; a value of "{name}" makes the pattern the graph registers. */
internal fun queryRoute(base: String, name: String, value: String?): String {
    val builder = Uri.Builder().scheme("remove-me").authority(base)
    if (!value.isNullOrEmpty()) builder.appendQueryParameter(name, value)
    return builder.build().toString().replace("remove-me://", "")
}

// Login graph: choose a method, log in with email, reset the password (register and the web page
// are RegisterScreen and HtmlScreen).
object ChooseLoginMethodScreen : GraphRoute("ChooseLoginMethodScreen")
object LoginWithEmailScreen : GraphRoute("LoginWithEmailScreen")
object ResetPasswordScreen : GraphRoute("ResetPasswordScreen")

/** The missions calendar, opened on a date (ISO yyyy-MM-dd; the graph's default is today). */
object MissionScreen : GraphRoute("MissionScreen") {
    override val arguments: List<Pair<String, NavType<*>>> = listOf("date" to NavType.StringType)

    override fun route() = queryRoute(route, "date", "{date}")

    fun buildRoute(date: LocalDate) = queryRoute(route, "date", date.toString())
}

/** Creates a mission, or edits mission id (the graph's default -1: a new one). */
object MissionEditorScreen : GraphRoute("MissionEditorScreen") {
    override val arguments: List<Pair<String, NavType<*>>> = listOf("id" to NavType.LongType)

    override fun route() = queryRoute(route, "id", "{id}")
}

/** Picks the app of a mission; the app already chosen comes along ("" for none). */
object MissionAppSelectScreen : GraphRoute("MissionAppSelectScreen") {
    override val arguments: List<Pair<String, NavType<*>>> = listOf("alreadySelectedApp" to NavType.StringType)

    override fun route() = queryRoute(route, "alreadySelectedApp", "{alreadySelectedApp}")
}

/** The login graph's start, as the register page's back and the password reset's end name it (NavigationActionHandler). */
typealias NavigationScreen = ChooseLoginMethodScreen

/** Timeline graph: the first-mission page, which the Timeline opens. */
object NavigationDetailScreen : GraphRoute("NavigationDetailScreen")
