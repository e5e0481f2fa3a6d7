/*
 * Builds the mission editor screen. The entry point reads the settings view model's flows as
 * lifecycle-aware state and passes them to a stateless content composable as lambdas and method
 * references. The content lays out a scaffold with top and bottom bars and a scrollable column
 * holding the mission type and app selectors. Two side effects run alongside: the screen pops back
 * once the usage result is a ContentResult, and an app picked on another screen is forwarded to
 * the view model.
 */
package app.ui.screens

import app.ui.compose2.ContentResult
import app.ui.compose2.MissionUsageResult
import app.viewmodel.SettingsViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.lock.model.MissionType

@Composable
fun MissionEditorScreen(
    selectedAppResult: () -> String?,
    onPopBackStack: () -> Unit,
    onClickSelectApp: (String?) -> Unit,
    settings: SettingsViewModel = hiltViewModel()
) {
    // Each flow is collected only while the lifecycle is at least STARTED.
    val selectedMissionUi by settings.selectedMissionUi.collectAsStateWithLifecycle()
    val selectedAppState by settings.selectedAppState.collectAsStateWithLifecycle()
    val selectedMissionResult by settings.selectedMissionResult.collectAsStateWithLifecycle()
    val missionUsageResult by settings.missionUsageResult.collectAsStateWithLifecycle()

    // Without keys, the first usageState instance is kept for as long as this composable stays in
    // the composition.
    val usageState = remember { settings.usageState }

    // These references are bound to this view model instance, so each event calls its matching
    // handler.
    val onMissionTypeSelected = settings::onMissionTypeSelected
    val onDelete = settings::onDeleteMission
    val onSave = settings::onSaveMission
    val onAppSelected = settings::onAppSelected

    // Passing state as lambdas delays each read until the lambda is called inside the content.
    MissionEditorContent(
        selectedAppResult = selectedAppResult,
        selectedMissionUi = { selectedMissionUi },
        selectedAppState = { selectedAppState },
        usageMap = { usageState },
        missionUsageResult = missionUsageResult,
        selectedMissionResult = { selectedMissionResult },
        onPopBackStack = onPopBackStack,
        onMissionTypeSelected = onMissionTypeSelected,
        onClickSelectApp = onClickSelectApp,
        onDeleteMission = onDelete,
        onClickSave = onSave,
        onAppSelected = onAppSelected,
    )
}

@Composable
private fun MissionEditorContent(
    selectedAppResult: () -> String?,
    selectedMissionUi: () -> Any?,
    selectedAppState: () -> Any?,
    usageMap: () -> SnapshotStateMap<*, *>,
    missionUsageResult: MissionUsageResult,
    selectedMissionResult: () -> Any?,
    onPopBackStack: () -> Unit,
    onMissionTypeSelected: (MissionType) -> Unit,
    onClickSelectApp: (String?) -> Unit,
    onDeleteMission: () -> Unit,
    onClickSave: () -> Unit,
    onAppSelected: (String) -> Unit
) {
    // The flag is true whenever a selected mission result exists; one State object always holds
    // the latest value for the bottom bar.
    val missionExist = rememberUpdatedState(selectedMissionResult() != null)
    LaunchedEffect(Unit) {
    }
    // This effect reruns whenever a result unequal to the last one arrives; only a ContentResult
    // triggers navigation back, and any other result is ignored.
    LaunchedEffect(missionUsageResult) {
        if (missionUsageResult is ContentResult<*>) {
            onPopBackStack()
        }
    }
    // Reading the value here, during composition, keys the effect below so it restarts each time
    // the selected app changes.
    val selectedApp = selectedAppResult()
    LaunchedEffect(
        key1 = selectedApp,
        block = {
            // Forward an app picked on another screen to the view model
            val value = selectedAppResult()
            if (value != null) {
                // A null value is skipped, so the view model sees only real selections.
                onAppSelected(value)
            }
        }
    )
    // Content insets join the system bars and the display cutout, so the padding clears both.
    Scaffold(
        topBar = { MissionEditTopAppBar(onPopBackStack) },
        bottomBar = {
            MissionEditBottomBar(
                onClickDelete = onDeleteMission,
                onClickSave = onClickSave,
                missionExist = missionExist.value,
                onClickBack = onPopBackStack,
            )
        },
        contentWindowInsets = WindowInsets.systemBars.union(
            WindowInsets.displayCutout
        ),
    ) { paddingValue ->
        Column(
            modifier = Modifier
                .padding(paddingValue)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
        ) {
            // The scaffold padding is applied before the scroll, so the scroll area stays inside
            // the insets, while the 16dp horizontal padding scrolls with the content.
            MissionTypeSelector(
                selectedMissionUi = selectedMissionUi(),
                onSelectedMissionType = onMissionTypeSelected,
            )
            // selectedMissionUi is read a second time here; both reads return the same state
            // value.
            AppSelector(
                selectedAppState = selectedAppState(),
                onClickSelectApp = onClickSelectApp,
                usageMap = usageMap(),
                missionUsageResult = missionUsageResult,
                selectedMissionUi = selectedMissionUi(),
            )
        }
    }
}
