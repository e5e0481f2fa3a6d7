/*
 * Passes every argument unchanged to ScheduledLockContent under the same parameter name and adds
 * no state or logic of its own, so it acts only as the entry composable for the scheduled break
 * screen.
 */
package app.sellarel.ui

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.model.ScheduledLock

@Composable
fun ScheduledBreakScreenContent(
    onPopBackStack: ValueProvider,
    onClickSave: ValueProvider,
    createScheduledBreakState: ValueProvider,
    deleteScheduledBreakState: ValueProvider,
    startTime: ValueProvider,
    endTime: ValueProvider,
    daysOfWeek: ValueProvider,
    sellaRel: ValueProvider,
    scheduledBreak: ScheduledLock?,
    lockProfiles: LazyPagingItems<SellaRelItem>,
    showTimePickerDialog: ValueProvider,
    onStartTimeChange: OneArgFunction,
    onEndTimeChange: OneArgFunction,
    onClickDelete: OneArgFunction,
    onShowTimePickerDialogChange: OneArgFunction,
    onNewSellaRelSelected: OneArgFunction
) {
    // Because the arguments are passed by name, a change in the order of either parameter list
    // cannot swap values. A new parameter on ScheduledLockContent without a default must also be
    // added here. A null scheduledBreak is passed on as null.
    ScheduledLockContent(
        onPopBackStack = onPopBackStack,
        onClickSave = onClickSave,
        createScheduledBreakState = createScheduledBreakState,
        deleteScheduledBreakState = deleteScheduledBreakState,
        startTime = startTime,
        endTime = endTime,
        daysOfWeek = daysOfWeek,
        sellaRel = sellaRel,
        scheduledBreak = scheduledBreak,
        lockProfiles = lockProfiles,
        showTimePickerDialog = showTimePickerDialog,
        onStartTimeChange = onStartTimeChange,
        onEndTimeChange = onEndTimeChange,
        onClickDelete = onClickDelete,
        onShowTimePickerDialogChange = onShowTimePickerDialogChange,
        onNewSellaRelSelected = onNewSellaRelSelected
    )
}
