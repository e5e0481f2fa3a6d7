/*
 * Returns the wrapped activity's view model store, typed as Any, on every call.
 */
package app.core

import androidx.activity.ComponentActivity

class ActivityGetter(val activity: ComponentActivity) : () -> Any {
    override fun invoke(): Any =
        activity.viewModelStore
}
