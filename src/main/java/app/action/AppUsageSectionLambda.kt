/*
 * Bundles twenty-one small UI callbacks into one ValueProvider, choosing which one runs by an
 * integer kind. Each instance holds a kind and three untyped slots, and invoke() casts the slots
 * to the types that kind expects before running it. Most branches log an analytics event, forward
 * a value to a callback, and then clear a dialog or expanded-state flag. Several branches open
 * system settings or other apps through the companion's startActivity helper. A caller must pair
 * each kind with slot values of the matching types, because a wrong type only fails at invocation
 * time with a ClassCastException.
 */
package app.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DateRangePickerState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.os.BundleKt
import androidx.paging.compose.LazyPagingItems
import app.analytics.AnalyticsHolder
import app.function.OneArgFunction
import app.function.ValueProvider
import app.lock.model.ExportType
import app.model.ActiveBreakNotice
import app.model.BreakNotice
import app.model.BreakProcess
import app.model.ImmediateLock
import app.model.SellaRel
import app.model.LockType
import app.model.ScheduledLock
import app.model.UsageAlert
import app.navigation2.Destination
import app.navigation2.LoginDestination
import app.navigation2.MissionsDestination
import app.navigation2.SettingsDestination
import app.navigation2.StatisticsDestination
import app.navigation2.TakeABreakDestination
import app.navigation2.TimelineDestination
import app.permission.PhonePermissionsState
import app.range.LongInterval
import app.util3.Pair
import app.util3.Unit
import app.viewmodel.TimeUnitType
import com.safedk.android.utils.Logger
import org.apache.commons.collections.e

/**
 * The three slots take their meaning from kind alone. For example, kind 0 reads first as the save
 * callback, second as the unit selection and third as the minute count. Any kind outside 0 to 19
 * falls through to the permitted-apps branch.
 */
class AppUsageSectionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
): ValueProvider
{
    // Fixes kind to 7 and moves usageAlert into the third slot, so the callback lands in first and
    // the picker flag in second, matching the casts in branch 7.
    constructor(usageAlert: UsageAlert?, onClickDeleteUsageAlert: OneArgFunction, showNumberPicker: MutableState<*>) : this(
        7,
        onClickDeleteUsageAlert,
        showNumberPicker,
        usageAlert
    )

    // This constructor and the next differ only in where the OneArgFunction parameter sits, so
    // overload resolution picks one by argument position. Both store their values as (kind, first,
    // second, third) regardless of parameter order.
    constructor(second: Any?, third: Any?, first: OneArgFunction, kind: Int) : this(
        kind,
        first,
        second,
        third
    )

    constructor(second: Any?, first: OneArgFunction, third: Any?, kind: Int) : this(
        kind,
        first,
        second,
        third
    )

    // Takes the state as its third argument but stores it in the second slot, and stores the third
    // parameter in the third slot.
    constructor(first: OneArgFunction, third: Any?, second: MutableState<*>, kind: Int) : this(
        kind,
        first,
        second,
        third
    )

    // Returns Unit for every kind except 13, which returns the value its branch computes.
    final override operator fun invoke(): Any? = when (this.kind) {
        0 -> {
            val onClickSave = first as OneArgFunction
            val selectedType = second as MutableState<*>
            val selectedTime = third as MutableLongState

            // The Hour branch passes a fixed value and ignores selectedTime; only Minute forwards
            // the stored count.
            when (selectedType.value as TimeUnitType) {
                TimeUnitType.Hour -> onClickSave.invoke(3 * 60L)
                TimeUnitType.Minute -> onClickSave.invoke(selectedTime.a())
            }

            Unit
        }
        1 -> {
            val onClickDelete = first as ValueProvider
            val onPopBackStack = second as ValueProvider
            val isEditMode = third as State<*>

            // Edit mode reports a delete event and new-item mode reports a cancel event. In both
            // cases the callback is handed to the analytics object instead of being called
            // directly here.
            if (isEditMode.value as Boolean) {
                AnalyticsHolder.analytics.e("mission_set_delete", onClickDelete)
            } else {
                AnalyticsHolder.analytics.e("mission_set_cancel", onPopBackStack)
            }
            Unit
        }
        2 -> {
            val onDateSelected = first as OneArgFunction
            val datePickerState = third as DatePickerState
            val onDismissRequest = second as ValueProvider

            // The dialog is dismissed before the date is read. When no date is selected,
            // onDateSelected is never called, but the dismissal still happens.
            onDismissRequest.invoke()
            datePickerState.i()?.let {
                onDateSelected.invoke(it)
            }
            Unit
        }
        3 -> {
            val onRangeSelected = first as OneArgFunction
            val state = third as DateRangePickerState
            val showDialog = second as MutableState<Boolean>

            // Both ends of the range are asserted non-null, so confirming a range with only one
            // end picked throws a NullPointerException before showDialog is cleared.
            val start = state.j()!!
            val end = state.g()!!

            onRangeSelected.invoke(LongInterval(start, end))
            showDialog.value = false
            Unit
        }
        4 -> {
            val onClickDone = first as OneArgFunction
            val selectedApps = third as SnapshotStateList<*>
            val showConfirmDialog = second as MutableState<Boolean>

            AnalyticsHolder.analytics.a(BundleKt.a(), "tracking_app_plus_save")
            // The live SnapshotStateList is passed as is, not a copy, so the receiver sees any
            // later changes to the selection.
            onClickDone.invoke(selectedApps)
            showConfirmDialog.value = false
            Unit
        }
        5 -> {
            val context = first as Context
            val cacheForPermission = second as MutableState<Boolean>
            val showDenyAlertDialog = third as MutableState<Boolean>

            // Opens this app's own details page in system settings; the package URI is built from
            // the context's package name.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse("package:${context.packageName}")
                // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity; the
                // other two flags reuse an existing settings activity instead of stacking a new
                // one.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            // The cache flag is cleared before settings opens, and the deny dialog is hidden
            // afterwards. A throw from startActivity therefore leaves the dialog visible.
            cacheForPermission.value = false
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
            showDenyAlertDialog.value = false
            Unit
        }
        6 -> {
            val onFileTypeChange = first as OneArgFunction
            val fileType = second as ExportType
            val onFileTypeExpandedChange = third as OneArgFunction

            // The new type is applied first, then the dropdown is collapsed by passing false.
            onFileTypeChange.invoke(fileType)
            onFileTypeExpandedChange.invoke(false)
            Unit
        }
        7 -> {
            val onClickDeleteUsageAlert = first as OneArgFunction
            val showNumberPicker = second as MutableState<Boolean>
            val usageAlert = third as UsageAlert?

            when (usageAlert) {
                null -> {
                    AnalyticsHolder.analytics.a(BundleKt.a(), "app_alert_cancel_btn")
                }
                else -> {
                    AnalyticsHolder.analytics.a(BundleKt.a(), "app_alert_waste_btn")
                    onClickDeleteUsageAlert.invoke(usageAlert)
                }
            }
            showNumberPicker.value = false
            Unit
        }
        8 -> {
            val onClickDelete = first as OneArgFunction
            val sellaRel = second as SellaRel?
            val onShowConfirmDialogChange = third as OneArgFunction

            // With no item, nothing is deleted, but the confirm dialog is still closed.
            sellaRel?.let { onClickDelete.invoke(it) }
            onShowConfirmDialogChange.invoke(false)
            Unit
        }
        9 -> {
            val onClickDelete = first as OneArgFunction
            val sellaRel = second as SellaRel?
            val onPopBackStack = third as ValueProvider

            // An existing profile is deleted. A null one means a new profile was being created, so
            // the screen logs a cancel and hands the back-stack callback to analytics.
            if (sellaRel != null) {
                AnalyticsHolder.analytics.a(BundleKt.a(), "profile_delete")
                onClickDelete.invoke(sellaRel)
            } else {
                AnalyticsHolder.analytics.e("profile_new_cancel", onPopBackStack)
            }
            Unit
        }
        10 -> {
            val onNewSellaRelSelected = first as OneArgFunction
            val newSellaRel = second as MutableState<*>
            val showSelectLockProfiles = third as MutableState<Boolean>

            AnalyticsHolder.analytics.a(BundleKt.a(), "sc_profile_ok")
            (newSellaRel.value as SellaRel?)?.let { onNewSellaRelSelected.invoke(it) }
            showSelectLockProfiles.value = false
            Unit
        }
        11 -> {
            val onClickDelete = first as OneArgFunction
            val scheduledLock = second as ScheduledLock?
            val onPopBackStack = third as ValueProvider

            // Same pattern as branch 9, but for scheduled locks, with its own event names.
            if (scheduledLock != null) {
                AnalyticsHolder.analytics.a(BundleKt.a(), "sc_break_profile_delete")
                onClickDelete.invoke(scheduledLock)
            } else {
                AnalyticsHolder.analytics.e("sc_new_cancel", onPopBackStack)
            }
            Unit
        }
        12 -> {
            val context = second as Context
            val activity = third as ComponentActivity
            // The double cast throws if the notice is not an ActiveBreakNotice, so only active
            // notices may be paired with kind 12.
            val breakNotice = (first as BreakNotice) as ActiveBreakNotice

            when (breakNotice.breakProfile.lockType) {
                LockType.VoiceCall -> {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // The dialer opens only when some activity can handle ACTION_DIAL, which
                    // avoids an ActivityNotFoundException on devices without one.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
                    }
                }
                LockType.App -> {
                    AnalyticsHolder.analytics.a(BundleKt.a(), "break_notice_transfer_btn")
                    // The target app's launch intent may be null when that package has no launcher
                    // entry or is not installed; in that case nothing is started. This branch
                    // launches from the activity rather than the context.
                    context.packageManager.getLaunchIntentForPackage(breakNotice.breakProfile.appPackage)
                        ?.let { safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, it) }
                }
            }
            Unit
        }
        13 -> {
            val timelineDataList = first as LazyPagingItems<*>
            val isInitialLoading = second as MutableState<*>
            val statePeriodLoading = third as MutableState<*>
            val noItemHeight = 7

            // Returns 7 only while the initial load is running and no period load is running.
            // Otherwise it returns the paging items' c() value, so the result is an Int here
            // rather than Unit.
            if ((isInitialLoading.value as Boolean) &&
                !(statePeriodLoading.value as Boolean)
            ) noItemHeight
            else timelineDataList.c()
        }
        14 -> {
            val onClickNavigationItem = first as OneArgFunction
            val navigation = second as Destination
            val onDismissBreakTimeUpdateTooltip = third as ValueProvider

            // Each destination logs its own event, and login logs nothing. Only the take-a-break
            // tab also dismisses the break-time tooltip, and it does so before logging.
            when (navigation) {
                TimelineDestination.timeline -> AnalyticsHolder.analytics.a(BundleKt.a(), "gnb_timeline_btn")
                StatisticsDestination.statistics -> AnalyticsHolder.analytics.a(BundleKt.a(), "gnb_statistics_btn")
                TakeABreakDestination.takeABreak -> {
                    onDismissBreakTimeUpdateTooltip.invoke()
                    AnalyticsHolder.analytics.a(BundleKt.a(), "gnb_break_btn")
                }
                MissionsDestination.missions -> AnalyticsHolder.analytics.a(BundleKt.a(), "gnb_mission_btn")
                SettingsDestination.settings -> AnalyticsHolder.analytics.a(BundleKt.a(), "gnb_setting_btn")
                LoginDestination.login -> Unit
            }
            // Navigation always happens after the event is logged, using the destination's label
            // as the argument.
            onClickNavigationItem.invoke(navigation.label)
            Unit
        }
        15 -> {
            val onTitleChange = first as OneArgFunction
            val onShowTitleDialogChange = third as OneArgFunction
            val tempTitle = second as MutableState<*>

            AnalyticsHolder.analytics.a(BundleKt.a(), "sc_break_profile_title_save")
            // The temporary title is forwarded as the new title before the dialog closes, and the
            // cast throws if the state holds a non-String value.
            onTitleChange.invoke(tempTitle.value as String)
            onShowTitleDialogChange.invoke(false)
            Unit
        }
        16 -> {
            val action = first as String
            val activity = second as ComponentActivity
            val onDismissRequest = third as ValueProvider

            // The event name comes from the caller through the first slot, not from a fixed
            // string.
            AnalyticsHolder.analytics.a(BundleKt.a(), action)
            // Opens the overlay-permission screen for this package, then dismisses the calling
            // dialog.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                activity,
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${activity.packageName}")
                )
            )
            onDismissRequest.invoke()
            Unit
        }
        17 -> {
            val onClickConfirm = second as ValueProvider
            val onShowRequireNotificationListenerPermissionDialogChange = first as OneArgFunction
            val activity = third as ComponentActivity

            // The confirm callback runs before the listener settings screen opens, and the dialog
            // is hidden last.
            onClickConfirm.invoke()
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            onShowRequireNotificationListenerPermissionDialogChange.invoke(false)
            Unit
        }
        18 -> {
            val onClickConfirm = second as ValueProvider
            val phonePermissionsState = third as PhonePermissionsState
            val onShowRequirePhonePermissionDialogChange = first as OneArgFunction

            onClickConfirm.invoke()
            // Calls a() on the permission state between the confirm callback and hiding the
            // dialog.
            phonePermissionsState.a()
            onShowRequirePhonePermissionDialogChange.invoke(false)
            Unit
        }
        19 -> {
            val onShowConfirmExitDialogChange = first as OneArgFunction
            val breakProcess = second as BreakProcess?
            val remainingTimeSeconds = third as Long?

            when (breakProcess) {
                is ImmediateLock -> AnalyticsHolder.analytics.a(BundleKt.a(), "break_process_stop_btn")
                is ScheduledLock -> AnalyticsHolder.analytics.a(BundleKt.a(), "sc_break_process_stop_btn")
                null -> Unit
            }
            // The exit dialog opens only when a remaining time is known, and it receives true
            // paired with that time.
            remainingTimeSeconds
                ?.let { onShowConfirmExitDialogChange.invoke(Pair(true, it)) }
            Unit
        }
        else -> {
            // Reached by kind 20 and by any other unmatched kind.
            val onClickPermittedApps = first as OneArgFunction
            val breakProcess = second as BreakProcess?
            val sellaRel = third as SellaRel?

            when (breakProcess) {
                is ImmediateLock -> AnalyticsHolder.analytics.a(BundleKt.a(), "break_process_app_btn")
                is ScheduledLock -> AnalyticsHolder.analytics.a(BundleKt.a(), "sc_break_process_app_btn")
                null -> Unit
            }
            // Forwards only the profile's id, and skips the call when either the profile or its id
            // is null.
            sellaRel
                ?.id
                ?.let { onClickPermittedApps.invoke(it) }
            Unit
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            // A null intent returns early without launching anything.
            if (intent == null) return

            context.startActivity(intent)
        }
    }
}
