package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.R
import app.format.DurationFormatter
import app.lock.model.MissionType
import app.ui.compose2.ErrorResult
import app.ui.compose2.MissionUsageResult
import app.util2.Validate
import coil.compose.AsyncImage

// The parts of the mission editor (MissionEditorContent).

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MissionEditTopAppBar(onPopBackStack: () -> Unit) {
    TopAppBar(
        title = { Text(stringResource(R.string.mission_header)) },
        navigationIcon = {
            IconButton(onClick = onPopBackStack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
        },
    )
}

/** Save, and beside it "Delete" (ends the running mission) while one runs, else "Cancel". */
@Composable
fun MissionEditBottomBar(onClickDelete: () -> Unit, onClickSave: () -> Unit, missionExist: Boolean, onClickBack: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (missionExist) {
            OutlinedButton(onClick = onClickDelete, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.delete)) }
        } else {
            OutlinedButton(onClick = onClickBack, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.cancel)) }
        }
        Button(onClick = onClickSave, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.btn_save)) }
    }
}

private val missionTypeLabels = listOf(
    MissionType.DeviceUsage to R.string.mission_type_device_usage,
    MissionType.DeviceScreenUnlock to R.string.mission_type_screen_unlock,
    MissionType.AppUsage to R.string.mission_type_app_usage,
    MissionType.BreakTime to R.string.mission_type_break_time,
)

/** The mission types to choose from, one radio row each. */
@Composable
fun MissionTypeSelector(selectedMissionUi: Any?, onSelectedMissionType: (MissionType) -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.mission_select_title), Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
        for ((type, label) in missionTypeLabels) {
            Row(
                Modifier.fillMaxWidth()
                    .selectable(selected = selectedMissionUi == type, role = Role.RadioButton) { onSelectedMissionType(type) }
                    .padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = selectedMissionUi == type, onClick = null)
                Text(stringResource(label), Modifier.padding(start = 8.dp))
            }
        }
    }
}

/**
 * The chosen type's app (app usage missions only) and its goal, which the minus and plus buttons change in [usageMap]
 * (15 minutes of use at a time, or 5 unlocks: goals are kept in minutes, the unit the missions' readers and the
 * first-mission page use); and the failure of the last save, if it failed, with a type chosen or not.
 */
@Composable
fun AppSelector(
    selectedAppState: Any?,
    onClickSelectApp: (String?) -> Unit,
    usageMap: SnapshotStateMap<*, *>,
    missionUsageResult: MissionUsageResult,
    selectedMissionUi: Any?,
) {
    if (missionUsageResult is ErrorResult) {
        Text(stringResource(R.string.error_message), Modifier.padding(top = 16.dp), color = MaterialTheme.colorScheme.error)
    }
    val type = selectedMissionUi as? MissionType ?: return
    @Suppress("UNCHECKED_CAST")
    val goals = usageMap as SnapshotStateMap<MissionType, Long>
    Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
        if (type == MissionType.AppUsage) {
            @Suppress("UNCHECKED_CAST")
            val app = selectedAppState as Pair<String, String>?
            ListItem(
                headlineContent = { Text(app?.second ?: stringResource(R.string.action_add_app)) },
                modifier = Modifier.selectable(selected = false, role = Role.Button) { onClickSelectApp(app?.first ?: "") },
                leadingContent = app?.let {
                    { AsyncImage(Validate.buildAppIconRequest(LocalContext.current, it.first), null, Modifier.size(24.dp)) }
                },
            )
        }
        val unlocks = type == MissionType.DeviceScreenUnlock
        val step = if (unlocks) 5L else 15L
        val goal = goals[type] ?: 0L
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.mission_goal), Modifier.weight(1f))
            TextButton(onClick = { goals[type] = (goal - step).coerceAtLeast(0L) }) { Text("−") }
            Text(if (unlocks) goal.toString() else DurationFormatter.format(goal * 60_000L))
            TextButton(onClick = { goals[type] = goal + step }) { Text("+") }
        }
    }
}
