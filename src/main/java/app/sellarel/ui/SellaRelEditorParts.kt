/*
 * Draws the profile editor's top bar, bottom bar and scrolling form. None of these composables
 * keeps state of its own: each value is read through a parameter or a lambda, and each change goes
 * back through a callback, so the caller owns the profile being edited. The notification and call
 * switches check their permission when they are turned on, and ask the caller to show a dialog
 * instead of changing the value if it is missing. The exit penalty picker is a dialog that shows
 * while showNumberPicker() is true.
 */
package app.sellarel.ui

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import app.R
import app.model.LockProfilesV2
import app.model.enums.ProfileIcon
import app.ui.components.AppAlertDialog
import app.ui.compose2.toImageVector
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

// The profile editor's bars and body (SellaRelEditorContent's Scaffold slots).

/** Back arrow and the profile's name ("New profile" for one not saved yet). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SellaRelTopBar(profile: LockProfilesV2?, onPopBackStack: () -> Unit, isDark: Boolean) {
    TopAppBar(
        title = { Text(profile?.name ?: stringResource(R.string.new_profile)) },
        navigationIcon = {
            IconButton(onClick = onPopBackStack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.close)) }
        },
        // the editor's container colour (SellaRelEditorContent's Scaffold)
        colors = TopAppBarDefaults.topAppBarColors(containerColor = if (isDark) Color(0xFF303136) else Color.White),
    )
}

/** Delete (a stored profile only), cancel, and save, which needs a valid title. */
@Composable
internal fun SellaRelBottomBar(
    profile: LockProfilesV2?,
    onClickDelete: (LockProfilesV2) -> Unit,
    onPopBackStack: () -> Unit,
    title: () -> String,
    onClickSave: () -> Unit,
    isTitleValid: Boolean,
) {
    BottomAppBar {
        // The smart-cast non-null profile is captured in the click lambda, so onClickDelete never
        // receives null.
        if (profile != null) TextButton(onClick = { onClickDelete(profile) }) { Text(stringResource(R.string.delete)) }
        TextButton(onClick = onPopBackStack) { Text(stringResource(R.string.cancel)) }
        // The caller computes isTitleValid, and the body uses the same flag to mark the title
        // field as an error, so a disabled Save always matches a red field.
        Button(onClick = onClickSave, enabled = isTitleValid) { Text(stringResource(R.string.save)) }
    }
}

/** The exit penalties the editor offers, in milliseconds. */
private val exitPenalties = listOf(30_000L to R.string.penalty_30_seconds, 60_000L to R.string.penalty_60_seconds, 300_000L to R.string.penalty_5_minutes)

/**
 * Icon, title, permitted apps, the notification and call switches (each asks for its permission
 * first), whether permitted apps may be edited during a break and the exit penalty (both paid).
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun SellaRelEditorBody(
    paddingValues: PaddingValues,
    permissionState: MultiplePermissionsState,
    context: Context,
    isTitleValid: Boolean,
    canSelectPermittedApps: Boolean,
    profile: LockProfilesV2?,
    profileIcon: () -> ProfileIcon,
    title: () -> String,
    permittedApps: () -> MutableList<String>,
    stopNotifications: () -> Boolean,
    autoBlockCalls: () -> Boolean,
    isPaidUser: () -> Boolean,
    allowEditPermittedApps: () -> Boolean,
    showNumberPicker: () -> Boolean,
    exitPenaltyValue: () -> Long,
    onClickSelectIcon: (ProfileIcon) -> Unit,
    onTitleChange: (String) -> Unit,
    onClickSelectPermittedApps: (List<String>) -> Unit,
    onShowRequireNotificationListenerPermissionDialogChange: (Boolean) -> Unit,
    onStopNotificationsChange: (Boolean) -> Unit,
    onShowRequirePhonePermissionDialogChange: (Boolean) -> Unit,
    onAutoBlockCallsChange: (Boolean) -> Unit,
    onAllowEditPermittedAppsChange: (Boolean) -> Unit,
    onShowNumberPickerChange: (Boolean) -> Unit,
    onExitPenaltyValueChange: (Long) -> Unit,
    isDark: Boolean,
) {
    // The Scaffold's padding keeps the first and last items clear of the two bars, and each item's
    // fixed key identifies it across recompositions.
    LazyColumn(Modifier.padding(paddingValues)) {
        item(key = "icon") {
            ListItem(
                headlineContent = { Text(stringResource(R.string.label_icon)) },
                trailingContent = { Icon(profileIcon().toImageVector(), profileIcon().name) },
                modifier = Modifier.clickable { onClickSelectIcon(profileIcon()) },
            )
        }
        item(key = "title") {
            // The field is controlled: it shows title() and sends each edit to onTitleChange, so
            // the text changes only when the caller updates what title() returns.
            OutlinedTextField(
                value = title(),
                onValueChange = onTitleChange,
                label = { Text(stringResource(R.string.title_hint)) },
                isError = !isTitleValid,
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            )
        }
        item(key = "permittedApps") {
            ListItem(
                headlineContent = { Text(stringResource(R.string.permitted_apps)) },
                supportingContent = { Text(stringResource(R.string.lock_profile_breaks_description_hint)) },
                trailingContent = { Text(permittedApps().size.toString()) },
                modifier = Modifier.clickable { onClickSelectPermittedApps(permittedApps()) },
            )
        }
        item(key = "stopNotifications") {
            SwitchRow(stringResource(R.string.list_item_block_notifications), stopNotifications()) { on ->
                val granted = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
                // Only turning the switch on needs the permission, and turning it off always
                // passes through. For example, with on = true and no access, the dialog is
                // requested and the value stays off.
                if (on && !granted) onShowRequireNotificationListenerPermissionDialogChange(true) else onStopNotificationsChange(on)
            }
        }
        item(key = "autoBlockCalls") {
            SwitchRow(stringResource(R.string.profile_option_block_calls), autoBlockCalls()) { on ->
                if (on && !permissionState.allPermissionsGranted) onShowRequirePhonePermissionDialogChange(true) else onAutoBlockCallsChange(on)
            }
        }
        item(key = "editPermittedApps") {
            // Editing the permitted apps during a break needs some to edit, and no save running.
            SwitchRow(stringResource(R.string.edit_permitted_apps_during_break), allowEditPermittedApps(), isPaidUser() && canSelectPermittedApps, onAllowEditPermittedAppsChange)
        }
        item(key = "exitPenalty") {
            ListItem(
                headlineContent = { Text(stringResource(R.string.manual_exit_penalty_lbl)) },
                trailingContent = { Text(exitPenalties.firstOrNull { it.first == exitPenaltyValue() }?.let { stringResource(it.second) } ?: "${exitPenaltyValue() / 1000} s") },
                modifier = Modifier.clickable(enabled = isPaidUser()) { onShowNumberPickerChange(true) },
            )
        }
    }
    // The dialog sits outside the LazyColumn, so it draws over the form rather than as a list
    // item.
    if (showNumberPicker()) {
        AppAlertDialog(
            onDismissRequest = { onShowNumberPickerChange(false) },
            title = { Text(stringResource(R.string.manual_exit_penalty_lbl)) },
            text = {
                androidx.compose.foundation.layout.Column {
                    for ((millis, label) in exitPenalties) {
                        // The new value is sent before the dialog is closed, and both happen in
                        // one click.
                        TextButton(onClick = { onExitPenaltyValueChange(millis); onShowNumberPickerChange(false) }) { Text(stringResource(label)) }
                    }
                }
            },
        )
    }
}

/**
 * enabled defaults to true, so only the edit-permitted-apps row, which passes it, can be disabled.
 */
@Composable
private fun SwitchRow(label: String, checked: Boolean, enabled: Boolean = true, onCheckedChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // weight(1f) gives the label all the width the switch leaves, which pushes the switch to
        // the row's end, and the top padding lowers the label by 12dp.
        Text(label, Modifier.weight(1f).padding(top = 12.dp))
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}
