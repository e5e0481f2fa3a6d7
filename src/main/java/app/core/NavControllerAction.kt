package app.core

import androidx.navigation.NavHostController

/** Hands out the nav controller it was built with (kind 13: the deep-link host reads its controller through it; the
 * timeline's kind 1 is written with its route). */
class NavControllerAction(val navController: NavHostController, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = navController
}
