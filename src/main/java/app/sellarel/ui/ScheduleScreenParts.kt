package app.sellarel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/** The permitted-apps picker's pieces (ScheduleScreen.kt, ScheduleListPane.kt). */

/** An installed app as the picker's view model lists it: (package name, label). */
typealias AppUiState = Pair<String, String>

val AppUiState.label: String get() = second

/** Title with the number picked, a done button that hands the picked package names on, and the search field. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScheduleTopBar(
    list: SnapshotStateList<String>,
    darkTheme: MutableState<Boolean>,
    query: MutableState<String>,
    onClickDone: (List<String>) -> Unit,
) {
    Column {
        TopAppBar(
            title = { Text(stringResource(R.string.break_profile_select_apps) + " (" + list.size + ")") },
            actions = {
                IconButton(onClick = { onClickDone(list) }) { Icon(Icons.Filled.Check, stringResource(R.string.done)) }
            },
        )
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            singleLine = true,
        )
    }
}
