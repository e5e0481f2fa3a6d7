package app.action

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberUpdatedState
import app.lock.model.AuthProvider
import app.viewmodel.PermissionGroup
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState

/**
 * The permission pager's main button action for the shown page: the usage-access settings (INTRO), the battery
 * optimisation request (UNLOCK_INFO), or the notification permission prompt (NOTIFICATION, from Android 13 on).
 */
@OptIn(ExperimentalPermissionsApi::class)
internal fun resolveBottomBarState(
    currentPermission: Pair<PermissionGroup, Boolean?>?,
    userScrollEnabled: Boolean,
    authProvider: AuthProvider?,
    context: Context,
    onRequestNotificationPermission: () -> Unit,
    notificationPermissionState: PermissionState?,
): () -> Unit = when (currentPermission?.first) {
    PermissionGroup.INTRO -> { { PermissionSettingsClick(userScrollEnabled, authProvider, context, 0).invoke() } }
    PermissionGroup.UNLOCK_INFO -> { { PermissionSettingsClick(userScrollEnabled, authProvider, context, 1).invoke() } }
    PermissionGroup.NOTIFICATION -> {
        {
            onRequestNotificationPermission()
            notificationPermissionState?.launchPermissionRequest()
        }
    }
    null -> { {} }
}

/** The pager's bottom bar: ButtonContent for the shown page; nothing while the page list is empty. */
@Composable
internal fun RecapBottomBar(
    state: () -> Unit,
    userScrollEnabled: Boolean,
    loginMethod: AuthProvider?,
    currentPermission: Pair<PermissionGroup, Boolean?>?,
    onRequestNotificationPermission: () -> Unit,
    showExitDialog: MutableState<Boolean>,
) {
    val onClickState = rememberUpdatedState(state)
    val pageState = rememberUpdatedState(currentPermission ?: return)
    ButtonContent(onClickState, userScrollEnabled, loginMethod, pageState, onRequestNotificationPermission, showExitDialog).invoke()
}
