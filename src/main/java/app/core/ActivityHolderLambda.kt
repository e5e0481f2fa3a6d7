/*
 * A zero-argument function object that returns the held activity's view model store when invoked.
 */
package app.core

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class ActivityHolderLambda(
    val activity: ComponentActivity
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = activity.viewModelStore
}
