package app.data2

import android.content.Context
import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.R
import app.lock.model.IconType
import navigation.Destination

/** The take-a-break graph's start: the break timer. */
object ReminderDestination : Destination(0) {
    override val baseRoute = "TakeABreakScreen"
    override val params: List<NamedNavArgument> get() = emptyList()

    /** The deep link that opens the take-a-break screen (shortcuts, widgets, notifications). */
    fun uriFor(context: Context): Uri = Uri.Builder()
        .scheme(context.getString(R.string.main_app_scheme))
        .authority(context.packageName)
        .appendEncodedPath(buildRoute())
        .build()
}

/** The timeline, the timeline graph's start; newUser marks the first visit after signing up (false when the bottom bar opens it). */
object DeepLinks : Destination(0) {
    override val baseRoute = "TimelineScreen"
    override val params get() = listOf(navArgument("newUser") { type = NavType.BoolType; defaultValue = false })

    fun buildRoute(newUser: Boolean) = "$baseRoute/$newUser"

    /** The deep link that opens the timeline, as the widget and notifications send it. */
    fun analyticsUri(context: Context, newUser: Boolean): Uri = Uri.Builder()
        .scheme(context.getString(2131951966))
        .authority(context.packageName)
        .appendEncodedPath(buildRoute(newUser))
        .build()
}

/** A break profile (sellaRelId) chosen from the take-a-break screen. */
object AppIdRoutes : Destination(0) {
    override val baseRoute = "SellaRelSelectScreen"
    override val params get() = listOf(navArgument("sellaRelId") { type = NavType.LongType })
}

/** Starts a break with the break profile sellaRelId ("play now"). */
object AppRoutes : Destination(0) {
    override val baseRoute = "TakeABreakWithProfileScreen"
    override val params get() = listOf(navArgument("sellaRelId") { type = NavType.LongType })
}

/** Picks a break profile's permitted apps; the apps already chosen travel as one JSON segment. */
object PermittedAppsRoutes : Destination(0) {
    override val baseRoute = "PermittedAppsScreen"
    // one instance: the graph is built again at each composition and its arguments' types compare by identity
    private val argumentsType = SelectPermittedAppsArgumentsNavType(false)
    override val params get() = listOf(navArgument("selectPermittedAppsArguments") { type = argumentsType })
}

/** Picks a break profile's icon; the current icon (an IconType name) comes along. */
object IconRoutes : Destination(0) {
    override val baseRoute = "IconPickerScreen"
    override val params get() = listOf(navArgument("alreadySelectedIcon") { type = NavType.EnumType(IconType::class.java) })
}
