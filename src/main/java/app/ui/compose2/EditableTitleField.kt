/*
 * Renders a single-line outlined field bound to the caller's title state, with a clear icon, a
 * character counter, and Cancel and Apply buttons beneath it. Typing writes straight into
 * titleState, so the caller sees every edit at once. When isEnabledState is true, the field is
 * marked as an error and Apply is disabled. Apply passes the current text to onSave and then calls
 * onCancel(false); Cancel only calls onCancel(false).
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.R
import androidx.compose.ui.unit.dp

/**
 * labelRes is printed as the right-hand number of the counter rather than resolved as a resource,
 * and onCancel always receives false from both buttons.
 */
@Composable
fun EditableTitleField(
    titleState: MutableState<String>,
    isEnabledState: State<Boolean>,
    labelRes: Int,
    onCancel: (Boolean) -> Unit,
    onSave: (String) -> Unit
) {
    Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.Start) {
        // The trailing icon is null while the text is empty, so the clear button appears only once
        // there is something to clear; with labelRes 20 and a 7-character title the counter reads
        // "7 / 20".
        OutlinedTextField(
            value = titleState.value,
            onValueChange = { titleState.value = it },
            label = { Text(stringResource(R.string.title)) },
            placeholder = { Text(stringResource(R.string.title_hint)) },
            trailingIcon = if (titleState.value.isEmpty()) null else {
                {
                    // 입력한 제목을 모두 지움
                    IconButton(onClick = { titleState.value = "" }) {
                        Icon(Icons.Filled.Clear, contentDescription = null)
                    }
                }
            },
            // 현재 글자 수와 최대 글자 수 표시
            supportingText = { Text("${titleState.value.length} / $labelRes") },
            isError = isEnabledState.value,
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = Color.Black,
                unfocusedTextColor = Color.DarkGray,
                cursorColor = Color.DarkGray,
                selectionColors = TextSelectionColors(
                    handleColor = Color.DarkGray,
                    backgroundColor = Color.Gray
                ),
                focusedBorderColor = Color.Black,
                unfocusedBorderColor = Color.DarkGray,
                focusedTrailingIconColor = Color.Black,
                unfocusedTrailingIconColor = Color.DarkGray,
                focusedLabelColor = Color.DarkGray,
                unfocusedLabelColor = Color.DarkGray,
                focusedSupportingTextColor = Color.DarkGray,
                unfocusedSupportingTextColor = Color.DarkGray
            )
        )
        // TextField 아래에 2개 버튼을 배치
        Row(
            modifier = Modifier
                .height(40.dp)
                .fillMaxWidth()
        ) {
            // The weighted spacer takes all leftover width, which pushes both buttons to the right
            // end of the row.
            Spacer(Modifier.weight(1f, fill = true))
            Button(colors = ButtonDefaults.buttonColors(contentColor = Color.Black), onClick = { onCancel(false) }) {
                /* 취소. Dialog를 닫음 */
                Text(stringResource(R.string.cancel))
            }
            // Enabled is the inverse of the error flag, so a title that sets isError cannot be
            // applied; onSave runs before onCancel so the new text is handed over before the
            // dialog is asked to close.
            Button(
                enabled = !isEnabledState.value,
                colors = ButtonDefaults.buttonColors(contentColor = Color.Black),
                onClick = {
                    /* 적용. 변경한 제목을 반영하고 Dialog를 닫음 */
                    onSave(titleState.value)
                    onCancel(false)
                }) {
                Text(stringResource(R.string.apply))
            }
        }
    }
}
