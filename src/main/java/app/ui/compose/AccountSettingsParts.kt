package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.data4.User
import app.ui.common.rememberBackNavigationIcon
import app.ui.compose2.DialogComposables
import app.ui.compose2.ErrorResult
import app.ui.compose2.IdleState
import app.ui.compose2.UiState
import app.ui.compose2.safeClickable

// The account screen's parts (AccountSettingsContent).

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarView(onPopBackStack: () -> Unit) {
    TopAppBar(title = { Text(stringResource(R.string.key_account_settings_title)) }, navigationIcon = rememberBackNavigationIcon(onPopBackStack))
}

/**
 * The signed-in account (its id and email) and what can be done with it: share the top apps, recommend the app, change the
 * password, log out, delete the account (each of the last two after a confirmation). While a logout or
 * deletion runs a progress bar shows; a failure shows the error line.
 */
@Composable
fun AccountSettingsView(
    modifier: Modifier,
    stateProvider: () -> Any?,
    onClickShare: () -> Unit,
    onClickAllowOverlay: () -> Unit,
    onClickChangePassword: () -> Unit,
    userState: UiState,
    isAllowedNotificationLogger: MutableState<Boolean>,
    currentState: State<Any?>,
    isDialogVisibleNotification: MutableState<Boolean>,
    onLogout: () -> Unit,
    onDeleteAccount: () -> Unit,
) {
    val user = currentState.value as? User
    // Which confirmation is open: false for logging out, true for deleting the account.
    val deleting = remember { mutableStateOf(false) }
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        if (userState == IdleState) LinearProgressIndicator(Modifier.fillMaxWidth())
        Text(
            if (user == null) stringResource(R.string.account_unregistered)
            else stringResource(R.string.account_info_mail, user.userId.toString(), user.email),
            Modifier.padding(16.dp),
        )
        if (userState is ErrorResult) {
            Text(stringResource(R.string.error_message), Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error)
        }
        AccountRow(stringResource(R.string.images_help), onClickShare)
        // The recommend-to-friends action: the first commit's AccountSettingsContent (ActionRowUpdate kind 2) hands it here.
        AccountRow(stringResource(R.string.recommend), onClickAllowOverlay)
        AccountRow(stringResource(R.string.change_password), onClickChangePassword)
        AccountRow(stringResource(R.string.lbl_logout)) { deleting.value = false; isDialogVisibleNotification.value = true }
        AccountRow(stringResource(R.string.logout_and_del_dialog_title)) { deleting.value = true; isDialogVisibleNotification.value = true }
    }
    if (isDialogVisibleNotification.value) {
        val delete = deleting.value
        DialogComposables.AlertDialog(
            onDismissRequest = { isDialogVisibleNotification.value = false },
            title = { Text(stringResource(if (delete) R.string.logout_and_del_dialog_title else R.string.logout_dialog_title)) },
            text = { Text(stringResource(if (delete) R.string.logout_and_del_dialog_message else R.string.logout_dialog_message)) },
            dismissButton = { TextButton(onClick = { isDialogVisibleNotification.value = false }) { Text(stringResource(R.string.cancel)) } },
            confirmButton = {
                TextButton(onClick = {
                    isDialogVisibleNotification.value = false
                    if (delete) onDeleteAccount() else onLogout()
                }) { Text(stringResource(R.string.ok)) }
            },
        )
    }
}

@Composable
private fun AccountRow(title: String, onClick: () -> Unit) {
    ListItem(headlineContent = { Text(title) }, modifier = Modifier.safeClickable { onClick() })
    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
}
