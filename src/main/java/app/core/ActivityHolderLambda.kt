package app.core

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda
import u7.a_2

class ActivityHolderLambda(
    val activity: ComponentActivity
) : Lambda<Any?>(0), a_2 {
    override fun invoke(): Any? = activity.h()
}
