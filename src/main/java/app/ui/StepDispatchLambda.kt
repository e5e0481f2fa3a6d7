/*
 * Picks one of six composables by operationIndex. Each one gets the same modifier, with
 * onClickLogin as its first value argument and onClickRegister as its change or click handler.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.missions.ui.MissionTypeItem
import app.missions.ui.MissionTypeToggleItem
import app.ui.compose.AppNameScreens
import app.ui.compose2.ConfirmDialog
import app.ui.compose3.ViewProfileOnlySwitch

class StepDispatchLambda(
    private val onClickLogin: () -> Any?,
    private val modifier: Modifier,
    private val onClickRegister: (Any?) -> Unit,
    private val changed: Int,
    private val operationIndex: Int
) {
    /**
     * This constructor takes onClickRegister before modifier and reorders the arguments for the
     * primary constructor. Both constructors build the same object.
     */
    constructor(
        onClickLogin: () -> Any?,
        onClickRegister: (Any?) -> Unit,
        modifier: Modifier,
        changed: Int,
        operationIndex: Int
    ) : this(onClickLogin, modifier, onClickRegister, changed, operationIndex)

    @Composable
    fun invoke() {
        // Cases 0 to 4 map to fixed composables. Any other value, including negatives, falls
        // through to ConfirmDialog; for example, operationIndex 7 shows ConfirmDialog.
        when (operationIndex) {
            0 -> RegisterScreens.ConsentScreen(modifier = modifier, onClickContinue = onClickLogin, onClickShowHtml = onClickRegister)
            1 -> MissionTypeToggleItem(modifier = modifier, selectedMissionType = onClickLogin, onMissionTypeSelected = onClickRegister)
            2 -> MissionTypeItem(modifier = modifier, selectedMissionType = onClickLogin, onMissionTypeSelected = onClickRegister)
            3 -> AppNameScreens.AppNameQueryField(modifier = modifier, appNameQuery = onClickLogin, onAppNameQueryChange = onClickRegister)
            4 -> ViewProfileOnlySwitch(modifier = modifier, viewProfileOnly = onClickLogin, onViewProfileOnlyChanged = onClickRegister)
            else -> ConfirmDialog(modifier = modifier, onClickConfirm = onClickLogin, onShowConfirmDialogChange = onClickRegister)
        }
    }
}
