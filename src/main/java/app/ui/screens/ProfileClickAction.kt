/*
 * Click handler that may log an analytics event for its kind and then forwards a value to
 * callback. Kinds 0, 2, 3 and 5 pass valueSource() unchanged. Kind 1 passes the first element of a
 * Pair, and kind 4 passes the negated Boolean. Kind 6 logs according to the pair's BreakMode, then
 * passes Pair(false, null). Kinds 7, 8 and any other kind still call valueSource but pass false.
 */
package app.ui.screens

import app.analytics.AnalyticsHolder
import androidx.core.os.bundleOf
import app.ui.compose2.BreakMode

class ProfileClickAction(
    private val valueSource: () -> Any?,
    private val callback: (Any?) -> Unit,
    private val kind: Int,
) : () -> Unit {
    /**
     * Takes callback first and builds the same object. Callers such as TopBarActions can therefore
     * supply the arguments in either order.
     */
    constructor(
        callback: (Any?) -> Unit,
        valueSource: () -> Any?,
        kind: Int,
    ) : this(valueSource, callback, kind)

    override fun invoke() {
        when (kind) {
            0 -> {
                callback(valueSource())
            }
            1 -> {
                AnalyticsHolder.getAnalytics()
                    .logEvent("mission_set_app_list_edit", bundleOf())
                callback((valueSource() as Pair<*, *>).first)
            }
            2 -> {
                AnalyticsHolder.getAnalytics().logEvent("alert_app_plus_save", bundleOf())
                callback(valueSource())
            }
            3 -> {
                AnalyticsHolder.getAnalytics().logEvent("profile_icon", bundleOf())
                callback(valueSource())
            }
            4 -> {
                AnalyticsHolder.getAnalytics().logEvent("profile_exit_time", bundleOf())
                // A true value sends false and a false value sends true. A non-Boolean result
                // throws ClassCastException.
                callback(!(valueSource() as Boolean))
            }
            5 -> {
                AnalyticsHolder.getAnalytics().logEvent("profile_app_btn", bundleOf())
                callback(valueSource())
            }
            6 -> {
                val scPrefData = valueSource() as Pair<*, *>
                val breakMode = scPrefData.second as BreakMode?
                when (breakMode) {
                    // A null BreakMode logs nothing but still reaches the reset callback below.
                    null -> {}
                    BreakMode.START -> {
                        AnalyticsHolder.getAnalytics()
                            .logEvent("sc_break_profile_start_cancel", bundleOf())
                    }
                    BreakMode.END -> {
                        AnalyticsHolder.getAnalytics()
                            .logEvent("sc_break_profile_end_cancel", bundleOf())
                    }
                }
                callback(Pair(false, null))
            }
            7 -> {
                // The result is discarded, but valueSource is still invoked before callback
                // receives false.
                valueSource()
                callback(false)
            }
            8 -> {
                valueSource()
                callback(false)
            }
            else -> {
                valueSource()
                callback(false)
            }
        }
    }
}
