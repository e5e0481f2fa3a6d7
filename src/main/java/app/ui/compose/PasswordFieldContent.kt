/*
 * Shows either an editable text field or a short summary of selected items, switched by isEditing.
 * The caller owns both isEditing and text as MutableState: every keystroke writes straight into
 * text, and this composable never changes isEditing itself. When not editing, it shows the
 * empty-labels string for an empty list or a count otherwise.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R

@Composable
fun PasswordFieldContent(
    selectedItems: () -> androidx.compose.runtime.snapshots.SnapshotStateList<*>,
    isEditing: MutableState<Boolean>,
    text: MutableState<String>
) {
    if (isEditing.value) {
        Column(modifier = Modifier.fillMaxWidth()) {
            val textColor = MaterialTheme.colorScheme.onSurface
            // BasicTextField has no built-in theming, so the text colour and the cursor brush are
            // both set from onSurface to keep them readable.
            androidx.compose.foundation.text.BasicTextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = LocalTextStyle.current.merge(TextStyle(color = textColor)),
                cursorBrush = SolidColor(textColor)
            )

            // The Spacer has no size of its own, so the 4dp vertical padding on each side gives it
            // 8dp of height in total.
            Spacer(modifier = Modifier.padding(vertical = 4.dp))

            HorizontalDivider(modifier = Modifier.fillMaxWidth())
        }
    } else {
        // The lambda is invoked here and again in the else branch, so each call reads the list's
        // current contents. For example, three items render as "3 selected".
        if (selectedItems().isEmpty()) {
            Text(stringResource(R.string.empty_labels).toString())
        } else {
            Text("${selectedItems().size} selected")
        }
    }
}
