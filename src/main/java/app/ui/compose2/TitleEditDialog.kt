/*
 * Hosts the title editor in a dialog: the starting title is copied once into local state, edited
 * there, and handed to onTitleChange only when Apply is pressed. A derived flag marks titles
 * longer than 20 characters, and EditableTitleField uses it to mark the field as an error and
 * disable Apply.
 */
package app.ui.compose2

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.CoroutineScope

/** 커스텀 Dialog */
@Composable
fun ShowTitleEditDialog(
    title: () -> String,
    onTitleChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onShowTitleDialogChange: (Boolean) -> Unit
) {
    val titleState = remember { mutableStateOf(title()) }

    /* 제목의 최대 글자 수 */
    val maxTitleLength = remember { 20 }

    // For example, a 21-character title makes the flag true, while exactly 20 characters keeps it
    // false.
    val isDefaultTitle = remember(titleState.value) {
        derivedStateOf(structuralEqualityPolicy()) {
            titleState.value.length > maxTitleLength
        }
    }
    LaunchedEffect(Unit, block = ProfileTitlePopEffect(2, null) as suspend CoroutineScope.() -> Unit)
    Dialog(
        onDismissRequest = { onShowTitleDialogChange(false) },
        content = {
            Surface(modifier = modifier) {
                EditableTitleField(titleState, isDefaultTitle, maxTitleLength, onShowTitleDialogChange, onTitleChange)
            }
        }
    )
}
