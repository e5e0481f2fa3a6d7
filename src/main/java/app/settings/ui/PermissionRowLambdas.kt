/*
 * Holds fixed composable lambdas for the permission rows' headlines and for their dialog's title,
 * text and icon. Callers pass these lambdas as slots, so no lambda is created again at each
 * composition.
 */
package app.settings.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The texts and icon of the permission rows and of their "permission needed" dialog. */
object PermissionRowLambdas {
    val dialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.lockscreen)) }
    val dialogText: @Composable () -> Unit = { Text(stringResource(R.string.permission_dialog_text)) }
    /**
     * With a null content description, accessibility services treat the lock icon as decoration.
     */
    val dialogIcon: @Composable () -> Unit = { Icon(Icons.Filled.Lock, contentDescription = null) }
    /**
     * Uses the same lockscreen string as dialogTitle, so the row and its dialog carry one name.
     */
    val lockScreenModeHeadline: @Composable () -> Unit = { PermissionRowContent(stringResource(R.string.lockscreen)) }
    val dailyRecapHeadline: @Composable () -> Unit = { PermissionRowContent(stringResource(R.string.lbl_notif_channel_recap)) }
    val darkThemeHeadline: @Composable () -> Unit = { PermissionRowContent(stringResource(R.string.settings_item_dark_mode)) }
}

/** One permission row's title. */
@Composable
fun PermissionRowContent(title: String) {
    Text(title)
}
