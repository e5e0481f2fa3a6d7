package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

// The permission dialogs (app.ui.compose2) as the profile editor calls them; their texts are fixed.

@Composable
fun RequireNotificationListenerPermissionDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier?,
    onShowRequireNotificationListenerPermissionDialogChange: (Boolean) -> Unit,
) = app.ui.compose2.RequireNotificationListenerPermissionDialog(
    { R.string.notification_listener_permission }, { R.string.notification_listener_permission_description },
    modifier ?: Modifier, onShowRequireNotificationListenerPermissionDialogChange,
)

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequirePhonePermissionDialog(
    phonePermissionsState: MultiplePermissionsState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier?,
    onShowRequirePhonePermissionDialogChange: (Boolean) -> Unit,
) = app.ui.compose2.RequirePhonePermissionDialog(
    phonePermissionsState, { R.string.phone_permission }, { R.string.phone_permission_description },
    modifier ?: Modifier, onShowRequirePhonePermissionDialogChange,
)
