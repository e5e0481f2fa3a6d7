package app.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import app.lock.model.AlertType
import app.model.MutedNotificationKey

/**
 * A tap on a list row; kind 12 is a muted notification's row: an app's notification opens that app, a call opens the
 * dialer with the caller's number.
 */
class ItemClickAction(
    private val kind: Int,
    private val item: Any?,
    private val context: Context,
    private val activity: ComponentActivity,
) : () -> Unit {
    override fun invoke() {
        val notification = (item as MutedNotificationKey).entry
        val intent = when (notification.type) {
            AlertType.APP_NOTIFICATION -> context.packageManager.getLaunchIntentForPackage(notification.value)
            AlertType.CALL -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + notification.value))
        }
        ActionHandler.startActivitySafely(activity, intent)
    }
}
