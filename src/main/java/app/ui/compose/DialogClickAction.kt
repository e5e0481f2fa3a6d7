/*
 * Handles a click according to an integer mode. Modes 0 and 1 behave the same, and every mode
 * except 3 calls onAction with a fixed value and then writes stateDelegate. Mode 3 does one or the
 * other depending on the current value.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.lock.model.AccountStatus

/**
 * Click handler shared by several dialogs and the app search field; [mode] selects the action.
 */
class DialogClickAction(
    val onAction: (Any?) -> Any?,
    val stateDelegate: MutableState<Any?>,
    val mode: Int
) : () -> Unit {
    /**
     * stateDelegate holds Any?, so the owner must accept what is written: false for modes 0, 1, 2
     * and 4, true for mode 3, but Pair(false, false) for any unlisted mode such as 5.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                onAction.invoke(AccountStatus.ENTIRE_HISTORY)
                stateDelegate.value = false
            }
            1 -> {
                onAction.invoke(AccountStatus.ENTIRE_HISTORY)
                stateDelegate.value = false
            }
            2 -> {
                onAction.invoke("")
                stateDelegate.value = false
            }
            // The current value is cast to Boolean, so stateDelegate must hold a Boolean in this
            // mode or the cast throws.
            3 -> {
                // Clears the query while search is enabled, otherwise enables search
                if (stateDelegate.value as Boolean) {
                    onAction.invoke("")
                } else {
                    stateDelegate.value = true
                }
            }
            4 -> {
                // The event is logged with an empty bundle before onAction runs, so it is recorded
                // even if onAction throws.
                AnalyticsHolder.getAnalytics().logEvent("tracking_device_pop_y", bundleOf())
                onAction.invoke(false)
                stateDelegate.value = false
            }
            else -> {
                onAction.invoke(true)
                stateDelegate.value = Pair(false, false)
            }
        }
    }
}
