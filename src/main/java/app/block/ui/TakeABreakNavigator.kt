/*
 * Reacts to values emitted by the block screen's flows. Kind 0 treats each value as a
 * ScreenStateNavigation. On an error or content result it opens MainActivity through a
 * take-a-break deep link and finishes the current activity. Any other kind treats values as
 * Booleans and finishes the activity on true. The companion logs each start request before
 * starting an activity.
 */
package app.block.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.ui.compose2.ContentResult
import app.ui.compose2.ErrorResult
import app.ui.compose2.ScreenStateNavigation
import com.safedk.android.utils.Logger
import com.fenvarex.appdetox.qualitytime.MainActivity
import com.fenvarex.appdetox.qualitytime.R
import kotlinx.coroutines.flow.FlowCollector

class TakeABreakNavigator(private val activity: ComponentActivity, private val kind: Int) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                // Results other than ErrorResult and ContentResult are ignored, and each matching
                // result launches a new activity.
                val result = value as ScreenStateNavigation
                if (result is ErrorResult || result is ContentResult<*>) {
                    val context = activity
                    val string =
                        context.getString(R.string.intent_start)
                    // Deep link into the app's own take-a-break screen.
                    val build =
                        Uri.Builder().scheme(string).authority(context.packageName).appendEncodedPath("TakeABreakScreen").build()
                    // The URI has the form <scheme>://<package name>/TakeABreakScreen, with the
                    // scheme read from R.string.intent_start; naming MainActivity::class.java
                    // makes the intent explicit.
                    safedkStartActivity(context, Intent(Intent.ACTION_VIEW, build, context, MainActivity::class.java))
                    // Finishing after the start leaves the deep-linked screen in place of this
                    // one.
                    context.finish()
                }
            }
            else -> {
                // A false value does nothing, and a non-Boolean value makes the cast throw.
                if (value as Boolean) activity.finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // The log line is written even when intent is null, in which case nothing is started.
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
