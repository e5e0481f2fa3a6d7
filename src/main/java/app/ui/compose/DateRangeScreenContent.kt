/*
 * Draws a screen body as a lazy list with two optional overlays on top: a bottom sheet holding a
 * date range picker while showDatePicker is true, and a blocking alert while
 * permissions.isEnabled() returns true. The constructor captures all state and callbacks, and
 * invoke reads the MutableState values during composition. Flipping showDatePicker from the list
 * content or from the sheet therefore opens or closes the sheet on the next recomposition.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.lock.model.AccountStatus
import app.lock.model.ExportType
import app.util.LongPair

class DateRangeScreenContent(
    private val uiState: AccountStatus,
    private val onBack: (AccountStatus) -> Unit,
    private val scope: LongPair,
    private val preferences: ExportType,
    private val onUpdate: (ExportType) -> Unit,
    private val permissions: EmptyDefaults,
    private val dialogFlow: YearMonthList,
    private val selectedRange: MutableState<Boolean>,
    private val showDatePicker: MutableState<Boolean>,
    private val itemsFlow: YearMonthList,
    private val showRequestDialog: MutableState<Boolean>,
    private val onDateSelected: (LongPair?) -> Unit,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The list content is remembered only against uiState, onBack, scope, preferences and
        // onUpdate. A new value for any of these builds a new ListWithHeaderUpdate, while the
        // other constructor arguments keep the instances captured on the first build.
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .then(Modifier.fillMaxSize()),
            content = remember(uiState, onBack, scope, preferences, onUpdate) {
                ListWithHeaderUpdate(
                    uiState = uiState, onBack = onBack, scope = scope, selectedRange = selectedRange,
                    showDatePicker = showDatePicker, itemsFlow = itemsFlow, preferences = preferences,
                    dialogFlow = dialogFlow, onUpdate = onUpdate, showRequestDialog = showRequestDialog,
                )
            }
        )

        if (showDatePicker.value) {
            // The picker state is remembered inside the if, so it is dropped when the sheet closes
            // and reopening starts with no dates selected.
            val state = rememberDateRangePickerState()
            val confirmEnabled = remember(state) {
                // The flag is true only once both ends are chosen: a picked start with a null end
                // gives false. The structural policy notifies readers only when the Boolean
                // actually changes.
                derivedStateOf(structuralEqualityPolicy()) {
                    state.selectedStartDateMillis != null && state.selectedEndDateMillis != null
                }
            }
            val mdFactoryUpdate = remember(onBack) {
                DatePickerDismissAction(onBack, showDatePicker)
            }
            // The picker state goes in as confirmEnabled, and the derived flag goes in as dialog.
            ModalBottomSheet(
                onDismissRequest = mdFactoryUpdate,
                content = DateRangeSheetContent(
                    confirmEnabled = state,
                    onResetState = onBack,
                    onDateSelected = onDateSelected, showDatePicker = showDatePicker,
                    dialog = confirmEnabled
                ),
            )
        }

        // Back presses and outside taps are disabled and onDismissRequest does nothing, so this
        // dialog stays up until permissions.isEnabled() turns false.
        if (permissions.isEnabled()) {
            AlertDialog(
                onDismissRequest = {}, confirmButton = requestDialogConfirmButton,
                dismissButton = requestDialogDismissButton, text = requestDialogText,
                dialogProperties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
            )
        }
    }
}
