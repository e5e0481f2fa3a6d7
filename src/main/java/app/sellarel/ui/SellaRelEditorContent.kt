/*
 * Holds every argument of SellaRelEditorScreen.sellaRelEditor together with four change-flag ints.
 * When invoked with a Composer, it calls the editor with exactly those captured values. Each flag
 * word passes through RecomposeScopeImplKt.a first, and only the first has its lowest bit forced
 * on. No field is written, so repeated invocations make the same call with the same arguments and
 * differ only in the Composer passed.
 */
package app.sellarel.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import app.model.SellaRel

/**
 * Restartable content of the lock profile editor: re-invokes the editor with the captured state
 * and callbacks, passing on the updated change flags.
 */
class SellaRelEditorContent(
    val sellaRel: SellaRel?,
    val showTitleDialog: Boolean,
    val showRequirePhonePermissionDialog: Boolean,
    val showRequireNotificationListenerPermissionDialog: Boolean,
    val title: () -> Any?,
    val stopNotifications: () -> Any?,
    val autoBlockCalls: () -> Any?,
    val isPaidUser: () -> Any?,
    val showNumberPicker: () -> Any?,
    val exitPenaltyValue: () -> Any?,
    val showConfirmDialog: () -> Any?,
    val selectedAppsResult: () -> Any?,
    val selectedIcon: () -> Any?,
    val permittedApps: () -> Any?,
    val profileIcon: () -> Any?,
    val allowEditPermittedApps: () -> Any?,
    val installedApps: () -> Any?,
    val createSellaRelState: () -> Any?,
    val deleteSellaRelState: () -> Any?,
    val onShowTitleDialogChange: (Any?) -> Any?,
    val onTitleChange: (Any?) -> Any?,
    val onStopNotificationsChange: (Any?) -> Any?,
    val onAutoBlockCallsChange: (Any?) -> Any?,
    val onShowNumberPickerChange: (Any?) -> Any?,
    val onShowRequirePhonePermissionDialogChange: (Any?) -> Any?,
    val onShowRequireNotificationListenerPermissionDialogChange: (Any?) -> Any?,
    val onClickDelete: (Any?) -> Any?,
    val onClickSelectPermittedApps: (Any?) -> Any?,
    val onClickSelectIcon: (Any?) -> Any?,
    val onShowConfirmDialogChange: (Any?) -> Any?,
    val onExitPenaltyValueChange: (Any?) -> Any?,
    val onSelectIconResultReceived: (Any?) -> Any?,
    val onAllowEditPermittedAppsChange: (Any?) -> Any?,
    val onClickSave: () -> Any?,
    val onPopBackStack: () -> Any?,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val changed3: Int,
) : (Any?, Any?) -> Any? {

    // p1 must be a Composer. p2 is only cast to Int and otherwise ignored, so a non-Int second
    // argument throws ClassCastException before the editor is reached.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        p2 as Int
        // The or 1 sets the lowest bit of changed: 6 becomes 7, while 7 stays 7. changed1 to
        // changed3 go to RecomposeScopeImplKt.a without any bit change. All four results are
        // appended after the composer in the order changed, changed1, changed2, changed3.
        val updatedChanged = RecomposeScopeImplKt.a(changed or 1)
        val updatedChanged1 = RecomposeScopeImplKt.a(changed1)
        val updatedChanged2 = RecomposeScopeImplKt.a(changed2)
        val updatedChanged3 = RecomposeScopeImplKt.a(changed3)
        // Argument order must follow sellaRelEditor's parameter list exactly. Many neighbours
        // share the types () -> Any? or (Any?) -> Any?, so a swapped pair still compiles but wires
        // up the wrong state or callback.
        SellaRelEditorScreen.sellaRelEditor(
            sellaRel, showTitleDialog, showRequirePhonePermissionDialog,
            showRequireNotificationListenerPermissionDialog, title, stopNotifications, autoBlockCalls,
            isPaidUser, showNumberPicker, exitPenaltyValue, showConfirmDialog, selectedAppsResult,
            selectedIcon, permittedApps, profileIcon, allowEditPermittedApps, installedApps,
            createSellaRelState, deleteSellaRelState, onShowTitleDialogChange, onTitleChange,
            onStopNotificationsChange, onAutoBlockCallsChange, onShowNumberPickerChange,
            onShowRequirePhonePermissionDialogChange,
            onShowRequireNotificationListenerPermissionDialogChange, onClickDelete,
            onClickSelectPermittedApps, onClickSelectIcon, onShowConfirmDialogChange,
            onExitPenaltyValueChange, onSelectIconResultReceived, onAllowEditPermittedAppsChange,
            onClickSave, onPopBackStack, composer,
            updatedChanged, updatedChanged1, updatedChanged2, updatedChanged3,
        )
        // The editor call's own result is discarded, and Unit is returned whenever the call
        // completes.
        return Unit
    }
}
