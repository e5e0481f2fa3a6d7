/*
 * Exposes DialogComposables.AlertDialog under this package and builds a profile-title editor on
 * top of it. The editor keeps its draft in local state and caps it at TITLE_MAX_LENGTH characters.
 * It hands the draft out only when OK is pressed, and leaves closing to the caller through
 * onShowTitleDialogChange(false).
 */
package app.ui.components

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.R
import app.ui.compose2.DialogComposables

// The dialogs the break-profile editor names under app.ui.components.

/** The app's alert dialog (DialogComposables.AlertDialog). */
@Composable
fun AppAlertDialog(
    onDismissRequest: () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (@Composable () -> Unit)? = null,
    confirmButton: (@Composable () -> Unit)? = null,
    icon: (@Composable () -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
) = DialogComposables.AlertDialog(onDismissRequest, title, text, modifier, dismissButton, confirmButton, icon, properties)

/** A profile name's longest length. */
private const val TITLE_MAX_LENGTH = 20

/** Edits a profile's title; OK hands the new title to [onTitleChange], and either button closes the dialog. */
@Composable
fun TitleInputDialog(title: String?, onTitleChange: (String) -> Unit, modifier: Modifier?, onShowTitleDialogChange: (Boolean) -> Unit) {
    // remember has no key, so a changed title argument doesn't reset the draft while the dialog
    // stays in composition, and a null title starts as an empty field.
    val input = remember { mutableStateOf(title.orEmpty()) }
    // An edit that would go past 20 characters is dropped whole, so pasting 25 characters into an
    // empty field leaves it empty rather than cutting it to 20. An empty draft is still passed to
    // onTitleChange, and dismissing the dialog discards the draft.
    AppAlertDialog(
        onDismissRequest = { onShowTitleDialogChange(false) },
        title = { Text(stringResource(R.string.title_hint)) },
        text = {
            OutlinedTextField(
                value = input.value,
                onValueChange = { if (it.length <= TITLE_MAX_LENGTH) input.value = it },
                singleLine = true,
            )
        },
        modifier = modifier ?: Modifier,
        dismissButton = { TextButton(onClick = { onShowTitleDialogChange(false) }) { Text(stringResource(R.string.cancel)) } },
        confirmButton = {
            TextButton(onClick = {
                onTitleChange(input.value)
                onShowTitleDialogChange(false)
            }) { Text(stringResource(R.string.ok)) }
        },
    )
}
