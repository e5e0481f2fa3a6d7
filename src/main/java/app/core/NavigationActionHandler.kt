/*
 * Maps the actionId fixed at construction to exactly one navigation on the NavHostController. Each
 * navigation is paired with a NavOptionsAction built from the activity and a distinct numeric
 * code. Instances are no-argument callbacks that always return Unit. Only id 1 does more: after
 * navigating, it follows a deep link still pending in the activity's intent.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import app.data2.DeepLinks
import app.navigation.NavigationScreen
import app.navigation2.LoginDestination
import app.navigation2.StatisticsDestination
import app.navigation2.TimelineDestination

class NavigationActionHandler(private val navController: NavHostController, private val activity: ComponentActivity, private val actionId: Int) : () -> Any {
    override fun invoke(): Any {
        // Dispatch: 0 goes to the DeepLinks route (code 1), 1 to timeline (3), 2 to login (2), 3
        // to timeline (6), 4 and 5 to NavigationScreen.route() (16 and 17), and 6 to the DeepLinks
        // route (18).
        if (actionId != 0) {
            if (actionId != 1) {
                if (actionId != 2) {
                    if (actionId != 3) {
                        if (actionId != 4) {
                            if (actionId != 5) {
                                if (actionId != 6) {
                                    // Any id other than 0 to 6, negative ones included, clears the
                                    // statistics back stack before going to login with code 19.
                                    this.navController.clearBackStack(StatisticsDestination.INSTANCE.label)
                                    this.navController.navigate(LoginDestination.INSTANCE.label, NavOptionsAction(this.activity, 19))
                                } else {
                                    this.navController.navigate(DeepLinks.buildRoute(false), NavOptionsAction(this.activity, 18))
                                }
                            } else {
                                this.navController.navigate(NavigationScreen.route(), NavOptionsAction(this.activity, 17))
                            }
                        } else {
                            this.navController.navigate(NavigationScreen.route(), NavOptionsAction(this.activity, 16))
                        }
                    } else {
                        this.navController.navigate(TimelineDestination.INSTANCE.label, NavOptionsAction(this.activity, 6))
                    }
                } else {
                    this.navController.navigate(LoginDestination.INSTANCE.label, NavOptionsAction(this.activity, 2))
                }
            } else {
                this.navController.navigate(TimelineDestination.INSTANCE.label, NavOptionsAction(this.activity, 3))
                // The deep link the activity was opened with (a scheduled break's end, the take-a-break shortcut) is followed
                // once the start's checks pass: the graph took it before them, and this navigation left it.
                this.activity.intent?.data?.takeIf { this.navController.graph.hasDeepLink(it) }?.let { link ->
                    this.activity.intent.data = null
                    // The intent's data is cleared before navigating, so a later id-1 run on the
                    // same activity does not follow the link again; links the graph does not
                    // recognise stay in the intent untouched.
                    this.navController.navigate(link)
                }
            }
        } else {
            this.navController.navigate(DeepLinks.buildRoute(false), NavOptionsAction(this.activity, 1))
        }
        return Unit
    }
}
