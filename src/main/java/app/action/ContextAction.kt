package app.action

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * The notification-permission dialog's settings button (kind 0): opens the app's notification settings, where a
 * permission the system won't ask for again can still be given.
 */
class ContextAction(val context: Context, val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        PermissionSettingsClick.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
    }
}
