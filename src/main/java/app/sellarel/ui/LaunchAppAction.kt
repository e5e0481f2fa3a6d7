package app.sellarel.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.model.ImmediateLock
import app.model.LockWithProfile
import app.model.ScheduledLock

// Moved here from BreakActionHandler.kt (whose other actions stay out): the permitted-apps row's click.

/** The name ListItemContent gives this action (R8 merged it with the other actions of BreakActionHandler.kt). */
typealias BreakActionHandler = LaunchAppAction

class LaunchAppAction(
    private val breakProcess: LockWithProfile?,
    private val context: Context,
    private val selectedApp: Pair<String, *>,
    private val onPopBackStack: () -> Unit,
    private val activity: ComponentActivity,
) : () -> Unit {
    override fun invoke() {
        when (breakProcess?.typedLock) {
            is ImmediateLock -> AnalyticsHolder.getAnalytics().logEvent("break_process_app_click", bundleOf())
            is ScheduledLock -> AnalyticsHolder.getAnalytics().logEvent("sc_break_process_app_click", bundleOf())
            null -> Unit
        }

        // getLaunchIntentForPackage returns null for a package with no launcher activity. Then
        // nothing starts, but the back stack is still popped.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(selectedApp.first)
        if (launchIntent != null) {
            activity.startActivity(launchIntent)
        }
        onPopBackStack()
    }
}
