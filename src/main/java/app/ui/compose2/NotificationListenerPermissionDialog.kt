package app.ui.compose2

import android.content.Intent
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

/** 알림 접근 권한 다이얼로그 */
@Composable
fun RequireNotificationListenerPermissionDialog(
    titleRes: () -> Int,
    subTextRes: () -> Int,
    modifier: Modifier = Modifier,
    /** showRequireNotificationListenerPermissionDialog 상태를 변경하는 람다 */
    onShowRequireNotificationListenerPermissionDialogChange: (Boolean) -> Unit
) {
    // The cast throws ClassCastException if the provided value is not a ComponentActivity.
    val activity = CompositionLocals.LocalActivity.current as ComponentActivity
    // The title and body come from the caller's resource providers. An outside tap or Close sends
    // false to hide the dialog.
    DialogComposables.AlertDialog(
        modifier = modifier,
        /* 다이얼로그 바깥 영역을 터치하면 다이얼로그 숨김 */
        onDismissRequest = {
            onShowRequireNotificationListenerPermissionDialogChange(false)
        },
        title = {
            Text(stringResource(titleRes()))
        },
        text = {
            Text(stringResource(subTextRes()))
        },
        /* 버튼 구성. 1. 설정, 2. 닫기 */
        confirmButton = {
            TextButton(
                onClick = {
                    activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                }
            ) {
                // Settings opens the system notification-listener settings screen and does not
                // hide the dialog, so it is still shown when the user returns.
                Text(stringResource(R.string.setting))
            }
        },
        dismissButton = {
            TextButton(onClick = {
                onShowRequireNotificationListenerPermissionDialogChange(false)
            }) {
                Text(stringResource(R.string.close))
            }
        }
    )
}
