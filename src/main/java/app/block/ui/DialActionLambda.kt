/*
 * Handles a call button press. It first logs an analytics event named after the lock type of the
 * break process. It then opens the dialer only if dial permission was granted.
 */
package app.block.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.model.BreakProcess
import app.model.ImmediateLock
import app.model.ScheduledLock

/**
 * Logs the call button press for the current lock type and opens the dialer when allowed.
 */
class DialActionLambda(
    val `$state`: BreakProcess?,
    val `$hasDialPermission`: Boolean,
    val `$activity`: ComponentActivity,
    val `$dialIntent`: Intent,
) : () -> Unit {
    override fun invoke() {
        when (`$state`) {
            is ImmediateLock -> {
                AnalyticsHolder.getAnalytics().logEvent("break_process_call_btn", bundleOf())
            }

            is ScheduledLock -> {
                AnalyticsHolder.getAnalytics().logEvent("sc_break_process_call_btn", bundleOf())
            }

            // A null state logs nothing, but the dialer can still open below.
            null -> {}
        }
        // Logging happens before this check, so a press without permission is still recorded.
        if (`$hasDialPermission`) {
            `$activity`.startActivity(`$dialIntent`)
        }
    }
}
