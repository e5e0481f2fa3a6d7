/*
 * Shows an alert dialog asking for phone-related permissions, with its title and body resolved
 * from the caller's resource-id lambdas. The confirm button launches the system request for every
 * permission in phonePermissionsState and leaves the dialog open. The dialog closes only through
 * an outside tap or the Close button, both of which report false to the caller.
 */
package app.ui.compose2

import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/** 전화 권한 다이얼로그 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun RequirePhonePermissionDialog(
    phonePermissionsState: MultiplePermissionsState,
    titleRes: () -> Int,
    subTextRes: () -> Int,
    modifier: Modifier = Modifier,
    /** showRequirePhonePermissionDialog 상태를 변경하는 람다 */
    onShowRequirePhonePermissionDialogChange: (Boolean) -> Unit
) {
    // The id lambdas are invoked inside the title and text slots, so the ids are read each time
    // those slots compose.
    DialogComposables.AlertDialog(
        modifier = modifier,
        /* 다이얼로그 바깥 영역을 터치하면 다이얼로그 숨김 */
        onDismissRequest = {
            onShowRequirePhonePermissionDialogChange(false)
        },
        title = {
            Text(stringResource(titleRes()))
        },
        text = {
            Text(stringResource(subTextRes()))
        },
        /* 버튼 구성. 1. 권한 요청, 2. 닫기 */
        confirmButton = {
            TextButton(
                onClick = {
                    phonePermissionsState.launchMultiplePermissionRequest()
                }
            ) {
                Text(stringResource(R.string.save_photo))
            }
        },
        dismissButton = {
            TextButton(onClick = {
                onShowRequirePhonePermissionDialogChange(false)
            }) {
                Text(stringResource(R.string.close))
            }
        }
    )
}
