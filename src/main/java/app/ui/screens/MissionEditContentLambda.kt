/*
 * Adapts MissionEditorContent to a parameterless composable function object. The twelve
 * constructor values are kept as properties and passed on by name, unchanged, each time the object
 * is invoked during composition.
 */
package app.ui.screens

import app.ui.compose2.EmptyDefaults
import androidx.compose.runtime.Composable

/**
 * The state-like values arrive as getter functions, not as values. This class never calls them
 * itself; it only hands the functions on.
 */
class MissionEditContentLambda(

    val selectedAppResult: () -> Any?,
    val selectedMissionType: () -> Any?,
    val selectedApp: () -> Any?,
    val valuePerType: () -> Any?,
    val editMissionState: EmptyDefaults,
    val mission: () -> Any?,
    val onPopBackStack: () -> Unit,
    val onMissionTypeSelected: (Any?) -> Unit,
    val onClickSelectApp: (Any?) -> Unit,
    val onClickDelete: () -> Unit,
    val onClickSave: () -> Unit,
    val onAppSelected: (Any?) -> Unit,

    ) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MissionEditorContent(
            selectedAppResult = selectedAppResult,
            selectedMissionType = selectedMissionType,
            selectedApp = selectedApp,
            valuePerType = valuePerType,
            editMissionState = editMissionState,
            mission = mission,
            onPopBackStack = onPopBackStack,
            onMissionTypeSelected = onMissionTypeSelected,
            onClickSelectApp = onClickSelectApp,
            onClickDelete = onClickDelete,
            onClickSave = onClickSave,
            onAppSelected = onAppSelected,
        )
    }
}
