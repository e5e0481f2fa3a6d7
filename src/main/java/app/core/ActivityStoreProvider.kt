/*
 * Wraps an activity so that calling it as a no-argument function returns that activity's
 * ViewModelStore, which is read anew on each call.
 */
package app.core

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

internal class ActivityStoreProvider(val activity: ComponentActivity) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return this.activity.viewModelStore
    }
}
