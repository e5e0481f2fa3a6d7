/*
 * Describes the navigation destination for the create-scheduled-break screen, which takes one Long
 * query argument, "scheduledBreakId", that falls back to -1 when absent. The no-argument
 * buildRoute gives the pattern route with a placeholder, and the overload gives a concrete route
 * for one id. Both build through Uri.Builder with a throwaway scheme and then strip it. Equality
 * depends only on type.
 */
package app.data2

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import navigation.Destination

class CreateScheduledBreakDestination(variant: Int) : Destination(variant) {
    override val params: List<NamedNavArgument>
        get() = ROUTE_ARGS

    override val baseRoute: String
        get() = ROUTE_NAME

    override fun buildRoute(): String {
        return Uri.Builder()
            .scheme("remove-me")
            .authority(ROUTE_NAME)
            .appendQueryParameter("scheduledBreakId",
                "{scheduledBreakId}".toString())
            .build().toString().replace("remove-me://", "") // drop the placeholder scheme again
    }

    /**
     * A null id leaves the parameter out, giving "CreateScheduledBreakScreen", so the screen
     * receives the -1L default. An id of 7 gives "CreateScheduledBreakScreen?scheduledBreakId=7".
     */
    fun buildRoute(
        scheduledBreakId: Long?
    ): String {
        return Uri.Builder()
            .scheme("remove-me")
            .authority(ROUTE_NAME)
            .apply {
                if (scheduledBreakId != null) appendQueryParameter("scheduledBreakId",
                    scheduledBreakId.toString())
            }
            .build().toString().replace("remove-me://", "") // drop the placeholder scheme again
    }

    /**
     * Any two instances are equal whatever their variant, which matches the constant hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateScheduledBreakDestination) return false

        return true
    }

    override fun hashCode() = 1524420193

    override fun toString(): String {
        return "CreateScheduledBreakScreen"
    }

    companion object {
        @JvmField
        val INSTANCE = CreateScheduledBreakDestination(3)

            const val ROUTE_NAME: String = "CreateScheduledBreakScreen"
            @JvmField
            val ROUTE_ARGS: List<NamedNavArgument> = listOf(
                navArgument("scheduledBreakId") {
                    type = NavType.LongType
                    // A route without the parameter reads as -1L, the value the null-id overload
                    // leads to.
                    defaultValue = -1L
                }
            )
    }
}
