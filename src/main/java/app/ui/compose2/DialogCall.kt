/*
 * Shows a confirm dialog through DialogHelper, with title and text each wrapped in a Text. Outside
 * dismissal and the キャンセル chip both pass onDismissRequest to onNavUp with true.
 */
package app.ui.compose2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun DialogCall(
    modifier: Modifier = Modifier,
    onAction: () -> Unit,
    title: String,
    text: String,
    onDismissRequest: () -> Unit,
) {
    DialogHelper().CreateDialog(
        modifier = modifier,
        onDismissRequest = onNavUp(true, onDismissRequest),
        title = {
            Text(
                text = title,
            )
        },
        text = {
            Text(
                text = text,
            )
        },
        dismissButton = { SuggestionChip(onChip = onNavUp(true, onDismissRequest), chipLabel = "キャンセル") },
        confirmButton = {
            SuggestionChip(onChip = onNavUp(false, onAction), chipLabel = "OK")
        },
    )
}
