/*
 * Runs a dialog button's action, either directly or through click tracking, and then sets whether
 * the dialog is shown.
 */
package app.action

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsHolder
import app.function.ValueProvider

class DialogButtonAction(
    val action: ValueProvider,
    val showDialog: MutableState<Boolean>,
    val type: Int
) : ValueProvider {
    override fun invoke(): Any? {
        // Only type 0 opens the dialog. Types 1, 2 and any unmatched value hand the action to
        // trackClick with a fixed event name, and type 3 runs it directly; all of these then close
        // the dialog.
        when(type) {
            0 -> {
                action.invoke()
                showDialog.value = true
            }
            1 -> {
                app.analytics.trackClick(AnalyticsHolder.analytics, "setting_account_logout_pop_y", action)
                showDialog.value = false
            }
            2 -> {
                app.analytics.trackClick(AnalyticsHolder.analytics, "setting_account_delete_pop_y", action)
                showDialog.value = false
            }
            3 -> {
                action.invoke()
                showDialog.value = false
            }
            else -> {
                app.analytics.trackClick(AnalyticsHolder.analytics, "break_set_app_save", action)
                showDialog.value = false
            }
        }
        return kotlin.Unit
    }
}
