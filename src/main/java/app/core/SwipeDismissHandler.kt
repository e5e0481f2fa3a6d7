/*
 * Reacts to flow values in one of three ways chosen by caseIndex: it handles lock screen swipe
 * outcomes, clears the main view model's in-flight latch, or forwards only disabled values to
 * another collector. The expected type of target depends on the case, and a mismatch fails with a
 * cast exception on the first value.
 */
package app.core

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.ui.compose2.EmptyDefaults
import com.safedk.android.utils.Logger
import com.fenvarex.appdetox.qualitytime.MainActivity
import kotlinx.coroutines.flow.FlowCollector

class SwipeDismissHandler(val target: Any, val caseIndex: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val state = value as SwipeToDismissBoxValue
                val activity = target as ComponentActivity
                when (state) {
                    // A start-to-end swipe logs its event, opens MainActivity with the given flags
                    // and then finishes the lock screen; the opposite swipe only logs and
                    // finishes.
                    SwipeToDismissBoxValue.StartToEnd -> {
                        val params = bundleOf()
                        AnalyticsHolder.analytics.logEvent(params, "lock_swipe_right")
                        val intent = Intent(activity, MainActivity::class.java)
                        intent.setFlags(67108864)
                        SwipeDismissHandler.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, intent)
                        activity.finish()
                    }
                    SwipeToDismissBoxValue.EndToStart -> {
                        val params = bundleOf()
                        AnalyticsHolder.analytics.logEvent(params, "lock_swipe_left")
                        activity.finish()
                    }
                    // Settled: nothing to do
                    SwipeToDismissBoxValue.Settled -> Unit
                }
            }
            1 -> {
                // The value is cast but not otherwise read, so any emission of this type clears
                // the latch.
                val defaults = value as EmptyDefaults
                val activity = target as MainActivity
                activity.viewModel.inFlightLatch.set(false)
            }
            else -> {
                // Forwards only the values that are not enabled.
                val defaults = value as EmptyDefaults
                if (!defaults.isEnabled) {
                    @Suppress("UNCHECKED_CAST")
                    (target as FlowCollector<Any?>).emit(value)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            p0: android.content.Context,
            p1: android.content.Intent?
        ) {
            val log = "SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V"
            Logger.d(log)
            // The call is logged even when the intent is null, in which case it returns without
            // starting anything.
            if (p1 == null) return
            p0.startActivity(p1)
        }
    }
}
