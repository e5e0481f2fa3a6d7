/*
 * Handles two steps of one navigation callback, chosen by kind. Kind 0 takes a LocalDate, builds a
 * link string with MissionsStore.authority and the date as a query parameter, and navigates with
 * it. It passes a new kind-1 instance as the options block. Any other kind takes the
 * NavOptionsBuilder and fills it with a route picked from the current back stack. Both steps use
 * the same controller, back stack and activity, and kind 0 hands all three on to the instance it
 * creates.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.action.MissionsStore
import app.navigation.NavRoutes
import java.time.LocalDate

/**
 * Implements (Any?) -> Unit so an instance can stand in wherever a one-argument lambda is
 * expected; kind selects the branch in invoke.
 */
class NavRouteLambda(
    @JvmField val navController: NavHostController,
    currentBackStack: G7.b_2,
    @JvmField val activity: ComponentActivity,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    @JvmField
    val currentBackStack: F7.b_2 = currentBackStack

    override fun invoke(value: Any?) {
        val hostActivity = activity
        val backStack = currentBackStack
        val controller = navController

        // Only kind 0 is handled on its own; every other value falls to the options branch.
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 receives anything other than a
                // LocalDate.
                val date = value as LocalDate

                val store = MissionsStore.instance

                val s =
                    androidx.constraintlayout.core.a_2.c("remove-me")
                        .authority(MissionsStore.authority)
                        .appendQueryParameter("date", date.toString())
                        .build()
                        .toString()

                // C7.p_2.Q receives the built string together with the scheme prefix and an empty
                // string, and its result is the navigation target.
                controller.navigate(
                    C7.p_2.Q(s, "remove-me://", ""),
                    NavRouteLambda(controller, backStack as G7.b_2, hostActivity, 1)
                )
            }

            else -> {
                // The cast throws ClassCastException if a non-kind-0 instance receives anything
                // other than a NavOptionsBuilder.
                val builder = value as NavOptionsBuilder

                val graphConstant = NavGraph.o

                val destination = NavGraph.Companion.a(controller.i())

                // Pops up to the start destination if it is on the back stack,
                // else to the default route if that is, else to the activity's name.
                val route: String? = run {
                    // The first pass compares whole destinations by equality. On a match whose i_2
                    // is null, it still falls back to the activity's simple name.
                    if (!backStack.isEmpty()) {
                        val iterator = backStack.iterator()

                        while (iterator.hasNext()) {
                            if ((iterator.next() as NavBackStackEntry).destination == destination) {
                                return@run destination.i_2 ?: hostActivity.javaClass.simpleName
                            }
                        }
                    }

                    // Reached only when no entry matched, and compares each entry's i_2 string
                    // with defaultRoute.routeName().
                    if (!backStack.isEmpty()) {
                        val iterator = backStack.iterator()

                        while (iterator.hasNext()) {
                            val entryRoute = (iterator.next() as NavBackStackEntry).destination.i_2
                            val defaultRoute = NavRoutes.defaultRoute

                            if (entryRoute == defaultRoute.routeName()) {
                                return@run defaultRoute.routeName()
                            }
                        }
                    }

                    // Used when the stack is empty or neither pass found a match, so the branch
                    // always has some route to hand on.
                    hostActivity.javaClass.simpleName
                }

                // The !! throws NullPointerException if the chosen route turns out to be null.
                builder.a(route!!, ContentLambdaC(4))

                builder.b = true

                builder.c = true
            }
        }
    }
}
