package app.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState

/**
 * A permission dialog's settings button: closes the dialog (its flag) and opens the app's App info page, where the
 * missing permission is given (kind 0 the permission pager's dialog, kind 1 the usage alerts' banner dialog).
 */
class ProviderButtonAction(val context: Context, val dialogState: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        dialogState.value = false
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        PermissionSettingsClick.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
    }
}
