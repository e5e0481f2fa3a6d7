/*
 * Sets the navigation options for one navigate call, chosen by variant. Every case pops up to the
 * route named by the activity's simple class name. Only the ContentLambdaC passed as the popUpTo
 * block differs.
 */
package app.core

import androidx.activity.ComponentActivity
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * Its instances are functions of a NavOptionsBuilder, so one can be given wherever a navigation
 * options block is expected.
 */
class NavOptionsAction(
    @JvmField val activity: ComponentActivity,
    @JvmField val variant: Int
) : (NavOptionsBuilder) -> Unit {
    /**
     * The pop target is activity.javaClass.simpleName, so it only matches a destination whose
     * route is that class name. For example, variant 7 pops up to it with ContentLambdaC(14).
     */
    override operator fun invoke(receiver: NavOptionsBuilder) {
        val opts = receiver as NavOptionsBuilder
        when (variant) {
            13 -> opts.popUpTo(
                activity.javaClass.simpleName,
                ContentLambdaC(15)
            )
            10 -> opts.popUpTo(
                activity.javaClass.simpleName,
                ContentLambdaC(12)
            )
            12 -> opts.popUpTo(
                activity.javaClass.simpleName,
                ContentLambdaC(17)
            )
            15 -> opts.popUpTo(
                activity.javaClass.simpleName,
                ContentLambdaC(19)
            )
            14 -> opts.popUpTo(
                activity.javaClass.simpleName,
                ContentLambdaC(18)
            )
            17 -> opts.popUpTo(
                activity.javaClass.simpleName,
                ContentLambdaC(21)
            )
            4 -> opts.popUpTo(activity.javaClass.simpleName, ContentLambdaC(7))
            16 -> opts.popUpTo(
                activity.javaClass.simpleName,
                ContentLambdaC(20)
            )
            18 -> opts.popUpTo(
                activity.javaClass.simpleName,
                ContentLambdaC(22)
            )
            6 -> opts.popUpTo(activity.javaClass.simpleName, ContentLambdaC(10))
            5 -> opts.popUpTo(activity.javaClass.simpleName, ContentLambdaC(6))
            11 -> opts.popUpTo(
                activity.javaClass.simpleName,
                ContentLambdaC(16)
            )
            0 -> opts.popUpTo(activity.javaClass.simpleName, ContentLambdaC(2))
            8 -> opts.popUpTo(activity.javaClass.simpleName, ContentLambdaC(11))
            7 -> opts.popUpTo(activity.javaClass.simpleName, ContentLambdaC(14))
            9 -> opts.popUpTo(activity.javaClass.simpleName, ContentLambdaC(13))
            2 -> opts.popUpTo(activity.javaClass.simpleName, ContentLambdaC(8))
            3 -> opts.popUpTo(activity.javaClass.simpleName, ContentLambdaC(9))
            // The nineteen variants 0 to 18 each get a different argument between 2 and 22, never
            // 3 or 4. Any other value, negatives included, goes to ContentLambdaC(23).
            1 -> opts.popUpTo(activity.javaClass.simpleName, ContentLambdaC(5))
            else -> opts.popUpTo(activity.javaClass.simpleName, ContentLambdaC(23))
        }
    }
}
