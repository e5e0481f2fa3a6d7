/*
 * Renders three settings toggles (lock screen mode, daily recap and dark theme) and ties the first
 * two to Android runtime and special permissions. The toggle values come in as getter lambdas, and
 * changes go out through callbacks; this composable keeps only a dialog flag and cached overlay
 * and notification grant flags. Turning on lock screen mode first requests the phone permissions
 * through the accompanist multiple-permissions state. Its result callback reports to the view
 * model, then either enables the mode or opens a dialog that leads to system settings. On every
 * screen start the grants are read again, and a toggle whose permission is gone is switched off.
 */
package app.settings.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LifecycleStartEffect
import app.R
import app.settings.SettingsViewModel
import app.ui.compose2.DialogComposables.AlertDialog
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * Permission settings content shown under the Permission Settings header.
 *
 * Groups:
 * - Lock screen mode (needs the phone permissions and "Draw over other apps").
 * - Daily recap (needs the notification permission).
 * - Dark theme.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionSettings(
    isLockScreenMode: () -> Boolean,
    dailyRecapEnabled: () -> Boolean,
    darkThemeEnabled: () -> Boolean,
    onChangeDarkThemeEnabled: (Boolean) -> Unit,
    onChangeIsLockScreenMode: (Boolean) -> Unit,
    onChangeDailyRecapEnabled: (Boolean) -> Unit,
    onShowAllowNotificationDialogChange: (Boolean) -> Unit,
    onShowRequestDrawOverlayDialog: (Boolean) -> Unit,
    viewModel: SettingsViewModel,
    modifier: Modifier,
) {
    // Used for permission checks and for starting settings activities; the toggle and dialog
    // lambdas capture it.
    val context = LocalContext.current

    // Shown when the phone permissions were not granted.
    var showPermissionDialog by remember { mutableStateOf(false) }

    // The phone permissions needed for lock screen mode. On API 26+
    // ANSWER_PHONE_CALLS is requested as well.
    val phonePermissions = arrayListOf(Manifest.permission.READ_PHONE_STATE)
    // ANSWER_PHONE_CALLS exists only from API 26, so on older devices the list holds
    // READ_PHONE_STATE alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        phonePermissions.add(Manifest.permission.ANSWER_PHONE_CALLS)
    }

    // The result callback runs after the system permission dialog closes. allGranted is true only
    // when every entry in the results map is true. When the phone permissions are granted but
    // overlay access is missing, nothing is enabled here, and the next tap on the toggle goes to
    // the overlay branch instead.
    val phonePermissionsState = rememberMultiplePermissionsState(
        permissions = phonePermissions,
        onPermissionsResult = { results ->
            val allGranted = results.values.all { it }
            viewModel.onPhonePermissionsResult(allGranted)
            if (allGranted) {
                // Lock screen mode is enabled only when "Draw over other apps" is also allowed;
                // otherwise it stays off.
                if (Settings.canDrawOverlays(context)) {
                    onChangeIsLockScreenMode(true)
                }
            } else {
                // Any denied phone permission opens the dialog below, which sends the user to
                // system settings.
                showPermissionDialog = true
            }
        },
    )

    // Draw over other apps is a "special app access".
    var overlayGranted by remember { mutableStateOf(Settings.canDrawOverlays(context)) }

    // This is a snapshot taken at first composition; the start effect below refreshes it.
    var notificationGranted by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        )
    }

    // Re-read the permissions when returning, e.g. from the Android settings.
    LifecycleStartEffect(Unit) {
        // LifecycleStartEffect runs on each ON_START, so coming back from a system settings screen
        // re-reads both grants. The Unit key keeps recomposition from restarting the effect.
        overlayGranted = Settings.canDrawOverlays(context)
        notificationGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        // Keeps the rule that lock screen mode is on only while all phone permissions and overlay
        // access are granted; revoking either one turns it off on the next start.
        if (!phonePermissionsState.allPermissionsGranted || !overlayGranted) {
            onChangeIsLockScreenMode(false)
        }
        // A granted notification permission closes any pending allow-notification dialog. Without
        // the grant, the recap is forced off; for example, revoking notifications in system
        // settings and returning turns the recap off.
        if (notificationGranted) {
            onShowAllowNotificationDialogChange(false)
        } else {
            onChangeDailyRecapEnabled(false)
        }
        // Nothing is held that needs releasing on stop.
        onStopOrDispose { }
    }

    if (showPermissionDialog) {
        AlertDialog(
            onDismissRequest = { showPermissionDialog = false },
            title = PermissionRowLambdas.dialogTitle,
            text = PermissionRowLambdas.dialogText,
            confirmButton = {
                TextButton(
                    onClick = {
                        showPermissionDialog = false
                        val action = if (overlayGranted) {
                            // With overlay access already granted, only the phone permissions are
                            // missing, so the app details screen is opened; otherwise the overlay
                            // permission screen is opened. The "package:" URI points either screen
                            // at this app.
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        } else {
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                        }
                        context.startActivity(Intent(action, Uri.parse("package:" + context.packageName)))
                    },
                ) {
                    Text(stringResource(R.string.dialog_allow))
                }
            },
            dismissButton = {
                TextButton(onClick = { showPermissionDialog = false }) {
                    Text(stringResource(R.string.dialog_cancel))
                }
            },
            icon = PermissionRowLambdas.dialogIcon,
        )
    }

    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(modifier = Modifier) {
            // A header row with the disclaimer text; it has no toggle behaviour.
            ListItem(
                headlineContent = {
                    PermissionRowContent(
                        title = stringResource(R.string.option_allow_call_recording_disclaimer),
                    )
                },
                colors = ListItemDefaults.colors(
                    containerColor = if (isSystemInDarkTheme()) {
                        // The same container colour is used on every row: a fixed dark grey when
                        // the system is in dark theme, white otherwise. It follows the system
                        // setting, not darkThemeEnabled.
                        Color(0xFF292C33)
                    } else {
                        Color.White
                    }
                )
            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The whole row is the click target through toggleable, and the Switch has a null
                // onCheckedChange, so it only displays the state. The modifier is remembered and
                // rebuilt only when the current value or one of the two callbacks changes.
                ListItem(
                    headlineContent = PermissionRowLambdas.lockScreenModeHeadline,
                    modifier = remember(isLockScreenMode(), onChangeIsLockScreenMode, onShowRequestDrawOverlayDialog) {
                        Modifier.toggleable(
                            value = isLockScreenMode(),
                            role = Role.Switch,
                            onValueChange = {
                                if (!it) {
                                    // Turning the mode off needs no permission check.
                                    onChangeIsLockScreenMode(false)
                                } else if (!phonePermissionsState.allPermissionsGranted) {
                                    // Opens the system permission dialog; the outcome is handled
                                    // by onPermissionsResult above, not here.
                                    phonePermissionsState.launchMultiplePermissionRequest()
                                } else {
                                    // Lock screen mode also needs "Draw over other apps".
                                    overlayGranted = Settings.canDrawOverlays(context)
                                    // Overlay access is re-checked at tap time because it can
                                    // change outside the app without recomposition.
                                    if (overlayGranted) {
                                        onChangeIsLockScreenMode(true)
                                    } else {
                                        // The parent owns the overlay request dialog; this only
                                        // asks for it to be shown.
                                        onShowRequestDrawOverlayDialog(true)
                                    }
                                }
                            }
                        )
                    },
                    trailingContent = {
                        Switch(
                            checked = isLockScreenMode(),
                            onCheckedChange = null,
                        )
                    },
                    colors = ListItemDefaults.colors(
                        containerColor = if (isSystemInDarkTheme()) {
                            Color(0xFF292C33)
                        } else {
                            Color.White
                        }
                    )
                )
            }
            // A faint divider (outline colour at 10% alpha) inset 16dp on both sides between rows.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ListItem(
                    headlineContent = PermissionRowLambdas.dailyRecapHeadline,
                    modifier = remember(dailyRecapEnabled(), onShowAllowNotificationDialogChange, onChangeDailyRecapEnabled) {
                        // The remember keys follow the same pattern as the lock screen row: the
                        // current value and both callbacks.
                        Modifier.toggleable(
                            value = dailyRecapEnabled(),
                            role = Role.Switch,
                            onValueChange = { desiredEnabled ->
                                // Turning the recap on needs the notification permission on API 33+.
                                if (desiredEnabled &&
                                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                                    ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
                                    PackageManager.PERMISSION_GRANTED
                                ) {
                                    // On API 33+ without POST_NOTIFICATIONS, turning the recap on
                                    // shows the allow-notification dialog and leaves the value
                                    // unchanged.
                                    onShowAllowNotificationDialogChange(true)
                                } else {
                                    // Reached when turning off, below API 33, or when the
                                    // permission is already granted; for example, on API 31 a tap
                                    // to enable passes true straight through.
                                    onChangeDailyRecapEnabled(desiredEnabled)
                                }
                            },
                        )
                    },
                    trailingContent = {
                        Switch(
                            checked = dailyRecapEnabled(),
                            onCheckedChange = null,
                        )
                    },
                    colors = ListItemDefaults.colors(
                        containerColor = if (isSystemInDarkTheme()) {
                            Color(0xFF292C33)
                        } else {
                            Color.White
                        }
                    )
                )
            }
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.outline.copy(alpha = 0.1f),
            )

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ListItem(
                    headlineContent = PermissionRowLambdas.darkThemeHeadline,
                    modifier = remember(darkThemeEnabled(), onChangeDarkThemeEnabled) {
                        // Dark theme needs no permission, so the requested value is forwarded
                        // unchanged.
                        Modifier.toggleable(
                            value = darkThemeEnabled(),
                            role = Role.Switch,
                            onValueChange = { onChangeDarkThemeEnabled(it) },
                        )
                    },
                    trailingContent = {
                        Switch(
                            checked = darkThemeEnabled(),
                            onCheckedChange = null,
                        )
                    },
                    colors = ListItemDefaults.colors(
                        containerColor = if (isSystemInDarkTheme()) {
                            Color(0xFF292C33)
                        } else {
                            Color.White
                        }
                    )

                )
            }
        }
    }
}
