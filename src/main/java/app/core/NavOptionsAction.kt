package app.core

import androidx.activity.ComponentActivity
import androidx.navigation.NavOptionsBuilder
import app.util3.OneArgFunction

class NavOptionsAction(
    @JvmField val activity: ComponentActivity,
    @JvmField val variant: Int
) : OneArgFunction {
    override operator fun invoke(receiver: Any): Any {
        val opts = receiver as NavOptionsBuilder
        when (variant) {
            13 -> opts.a(
                activity.javaClass.simpleName,
                ContentLambdaC(15)
            )
            10 -> opts.a(
                activity.javaClass.simpleName,
                ContentLambdaC(12)
            )
            12 -> opts.a(
                activity.javaClass.simpleName,
                ContentLambdaC(17)
            )
            15 -> opts.a(
                activity.javaClass.simpleName,
                ContentLambdaC(19)
            )
            14 -> opts.a(
                activity.javaClass.simpleName,
                ContentLambdaC(18)
            )
            17 -> opts.a(
                activity.javaClass.simpleName,
                ContentLambdaC(21)
            )
            4 -> opts.a(activity.javaClass.simpleName, ContentLambdaC(7))
            16 -> opts.a(
                activity.javaClass.simpleName,
                ContentLambdaC(20)
            )
            18 -> opts.a(
                activity.javaClass.simpleName,
                ContentLambdaC(22)
            )
            6 -> opts.a(activity.javaClass.simpleName, ContentLambdaC(10))
            5 -> opts.a(activity.javaClass.simpleName, ContentLambdaC(6))
            11 -> opts.a(
                activity.javaClass.simpleName,
                ContentLambdaC(16)
            )
            0 -> opts.a(activity.javaClass.simpleName, ContentLambdaC(2))
            8 -> opts.a(activity.javaClass.simpleName, ContentLambdaC(11))
            7 -> opts.a(activity.javaClass.simpleName, ContentLambdaC(14))
            9 -> opts.a(activity.javaClass.simpleName, ContentLambdaC(13))
            2 -> opts.a(activity.javaClass.simpleName, ContentLambdaC(8))
            3 -> opts.a(activity.javaClass.simpleName, ContentLambdaC(9))
            1 -> opts.a(activity.javaClass.simpleName, ContentLambdaC(5))
            else -> opts.a(activity.javaClass.simpleName, ContentLambdaC(23))
        }
        return Unit
    }
}
