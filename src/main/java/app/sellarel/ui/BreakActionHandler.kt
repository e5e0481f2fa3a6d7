/*
 * Holds click handlers for the break screens, each written as a class that implements a
 * no-argument function so a screen can pass an instance wherever a click callback is expected.
 * Each invoke first logs an analytics event, picked by break mode or by lock type, and then
 * changes the screen through the callbacks and MutableState fields it was built with. Two handlers
 * check the overlay permission before they go on, and the dialog handlers close their own dialog
 * state at the end.
 */
package app.sellarel.ui

import android.content.Context
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.model.BreakProcess
import app.model.BreakProfile
import app.model.ImmediateLock
import app.model.ScheduledLock
import app.ui.compose2.AndroidViewTimePickerState
import app.ui.compose2.BreakMode

/**
 * showTimePickerDialog yields the dialog's visibility and the mode being edited; the mode decides
 * which analytics event is logged and which time callback receives the picked value.
 */
class TimePickerConfirmAction(
    private val showTimePickerDialog: () -> Pair<Boolean, BreakMode?>,
    private val androidViewTimePickerState: AndroidViewTimePickerState,
    private val onStartTimeChange: (Long) -> Unit,
    private val onEndTimeChange: (Long) -> Unit,
    private val onShowTimePickerDialogChange: (Pair<Boolean, BreakMode?>) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (showTimePickerDialog().second) {
            null -> Unit
            BreakMode.START -> AnalyticsHolder.get().logEvent(bundleOf(), "sc_break_profile_start_save")
            BreakMode.END -> AnalyticsHolder.get().logEvent(bundleOf(), "sc_break_profile_end_save")
        }

        // Picked time as minutes since midnight.
        val newValue = androidViewTimePickerState.hour.value * 60L + androidViewTimePickerState.minute.value
        // A null mode stores nothing, but the dialog below is still closed.
        when (showTimePickerDialog().second) {
            null -> Unit
            BreakMode.START -> onStartTimeChange(newValue)
            BreakMode.END -> onEndTimeChange(newValue)
        }

        // The mode is read above before this reset, so the callback that runs is the one for the
        // field being edited.
        onShowTimePickerDialogChange(Pair(false, null))
    }
}

class CreateSellaRelClick(
    private val context: Context,
    private val onClickCreateSellaRel: () -> Unit,
    private val expanded: MutableState<Boolean>,
    private val visible: MutableState<Boolean>,
    private val showRequestDrawOverlayDialog: MutableState<Pair<Boolean, Any?>>,
) : () -> Unit {
    override fun invoke() {

        AnalyticsHolder.get().logEvent(bundleOf(), "break_profile_add")

        // Without permission to draw over other apps, the menu stays open and a dialog state is
        // set to ask for it, with OverlayPermissionRequest as its payload.
        if (Settings.canDrawOverlays(context)) {
            // Once the create callback has run, both the expanded and visible flags are cleared so
            // the menu closes.
            onClickCreateSellaRel()
            expanded.value = false
            visible.value = false
        } else {
            showRequestDrawOverlayDialog.value = Pair(true, OverlayPermissionRequest)
        }
    }
}

class ScheduledBreakAddClick(
    private val context: Context,
    private val onClickScheduledBreak: (Long) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val visible: MutableState<Boolean>,
    private val showRequestDrawOverlayDialog: MutableState<Pair<Boolean, Any?>>,
) : () -> Unit {
    override fun invoke() {
        AnalyticsHolder.get().logEvent(bundleOf(), "sc_break_profile_add_btn")
        if (Settings.canDrawOverlays(context)) {
            // The same -1L is stored in ScheduledBreakRequest when permission is missing, so both
            // paths carry the same argument.
            onClickScheduledBreak(-1L)
            expanded.value = false
            visible.value = false
        } else {
            showRequestDrawOverlayDialog.value = Pair(true, ScheduledBreakRequest(-1L))
        }
    }
}

class ConfirmExitAction(
    private val breakProfile: BreakProfile?,
    private val showConfirmExitDialog: MutableState<Pair<Boolean, Long?>>,
    private val onTimerFinished: (Boolean, Any?) -> Unit,
    private val lockWithProfile: () -> Any?,
    private val showPenaltyDialog: MutableState<Pair<Boolean, Long?>>,
) : () -> Unit {
    override fun invoke() {
        when (breakProfile) {
            is ImmediateLock -> AnalyticsHolder.get().logEvent(bundleOf(), "break_process_stop_pop_y")
            is ScheduledLock -> AnalyticsHolder.get().logEvent(bundleOf(), "sc_break_process_stop_pop_y")
            null -> Unit
        }

        // The confirm dialog's state carries the penalty alongside its visibility.
        val penalty = showConfirmExitDialog.value.second
        // A null penalty does nothing apart from closing the dialog.
        if (penalty != null) {
            // A zero penalty ends the timer right away with the result of lockWithProfile; any
            // other value, such as 5, opens the penalty dialog as (true, 5).
            if (penalty == 0L) {
                onTimerFinished(true, lockWithProfile())
            } else {
                showPenaltyDialog.value = Pair(true, penalty)
            }
        }
        // The dialog is closed after its penalty has been read, on every path.
        showConfirmExitDialog.value = Pair(false, null)
    }
}

class LaunchAppAction(
    private val breakProcess: BreakProcess?,
    private val context: Context,
    private val selectedApp: Pair<String, *>,
    private val onPopBackStack: () -> Unit,
    private val activity: ComponentActivity,
) : () -> Unit {
    override fun invoke() {
        when (breakProcess?.profile) {
            is ImmediateLock -> AnalyticsHolder.get().logEvent(bundleOf(), "break_process_app_click")
            is ScheduledLock -> AnalyticsHolder.get().logEvent(bundleOf(), "sc_break_process_app_click")
            null -> Unit
        }

        // selectedApp.first is used as the package name; getLaunchIntentForPackage returns null
        // when that package has no launchable activity.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(selectedApp.first)
        if (launchIntent != null) {
            activity.startActivity(launchIntent)
        }
        // The back stack is popped even when no launch intent was found.
        onPopBackStack()
    }
}
