/*
 * One function object whose behaviour is fixed by screenKind at construction. Each constructor
 * fills the five untyped slots and sets the kind, and invoke casts the slots back to the types
 * that kind expects. Kinds 0 and 1 and the else branch treat the input as a LazyListScope and add
 * list items. Kinds 2, 3 and 4 treat it as a Boolean toggle: they act at once when the app may
 * draw overlays, and otherwise record pending state and request the overlay dialog.
 */
package app.ui.screens

import android.content.Context
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.block.ui.ComposableSingletons
import app.block.ui.ListItemContent
import app.model.LockWithProfile
import app.model.UsageAlert
import app.permissions.PhonePermissionsState
import app.action.PermissionScreenLambda
import app.ui.compose2.ContentResult
import app.ui.compose2.EmptyDefaults
import app.ui.compose2.IdleState
import app.missions.ui.MonthItem
import navigation.SwitchLambda
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.collections.immutable.ImmutableList

/**
 * A slot holding the wrong type is only detected inside invoke, where the cast throws a
 * ClassCastException. Construction never checks it.
 */
class MissionSectionsLambda : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        // Kind 3 and the else branch have no dedicated constructor. They are built with the
        // six-argument constructor, whose slot layout matches both branches.
        when (this.screenKind) {
            // Expands or collapses an alert row. With overlay permission, it logs the event and
            // records the new state under the alert id in the map returned by expandedItems; an
            // existing entry for that id is overwritten.
            3 -> {
                val expanded = input as Boolean
                val context = this.tertiaryState as Context
                val expandedItems = this.primaryState as () -> Any?
                val showRequestDrawOverlayDialog = this.onCallback as MutableState<Any?>
                val cacheForShowTimePicker = this.quaternaryState as MutableState<Any?>
                val usageAlert = this.secondaryState as UsageAlert?
                val alertId: Number? = usageAlert?.id
                if (Settings.canDrawOverlays(context)) {
                    AnalyticsHolder.analytics.logEvent("alert_app_usage_btn", bundleOf())
                    if (alertId != null) {
                        (expandedItems() as MutableMap<Number, Boolean>).put(alertId, expanded)
                    }
                } else {
                    // Without overlay permission, the requested expanded value is dropped, and the
                    // dialog flag is set even when the alert or its id is null.
                    showRequestDrawOverlayDialog.value = true
                    if (alertId != null) {
                        val longValue = alertId.toLong()
                        // The id is cached as a Long next to false. For example, id 7 stores
                        // Pair(false, 7L).
                        cacheForShowTimePicker.value = Pair(false, longValue)
                    }
                }
            }
            // Adds one row per available year-month, so an empty list adds nothing.
            1 -> {
                val scope = (input as LazyListScope)
                val availableYearMonths = this.primaryState as ImmutableList<*>
                val currentDate = this.secondaryState as ZonedDateTime
                val onDateSelected = this.onCallback as (Any?) -> Unit
                val selectedDate = this.tertiaryState as LocalDate
                val typedMissionResults = this.quaternaryState as ImmutableList<*>
                val size = availableYearMonths.size
                // By position, the first SwitchLambda is the key function and the second is the
                // contentType function. MonthItem receives the whole list and the selection and
                // renders the row for each index.
                scope.items(size,
                    SwitchLambda(3),
                    SwitchLambda(4), MonthItem(availableYearMonths, currentDate, onDateSelected, selectedDate, typedMissionResults))
            }
            // Toggles the screen-unlock alert. The analytics event is logged before the permission
            // check, so it is recorded even when only the dialog results.
            2 -> {
                val enabled = input as Boolean
                val context = this.secondaryState as Context
                val onUpdateUsageAlert = this.onCallback as (Any?) -> Unit
                val screenUnlockUsageAlert = this.primaryState as () -> Any?
                val cacheForSaveOrEnable = this.tertiaryState as MutableState<Any?>
                val showRequestDrawOverlayDialog = this.quaternaryState as MutableState<Any?>
                if (enabled) {
                    AnalyticsHolder.analytics.logEvent("alert_device_unlock_on", bundleOf())
                } else {
                    AnalyticsHolder.analytics.logEvent("alert_device_unlock_off", bundleOf())
                }
                if (Settings.canDrawOverlays(context)) {
                    // The getter must return a non-null UsageAlert or the cast throws. copy
                    // creates a new alert that differs only in enabled.
                    onUpdateUsageAlert((screenUnlockUsageAlert() as UsageAlert).copy(enabled = enabled))
                } else {
                    val isSave = false
                    val updatedAlert = (screenUnlockUsageAlert() as UsageAlert).copy(enabled = enabled)
                    // Without overlay permission, the updated alert is kept with false in the
                    // cache instead of being sent to onUpdateUsageAlert, and then the dialog is
                    // requested.
                    cacheForSaveOrEnable.value = Pair(isSave, updatedAlert)
                    showRequestDrawOverlayDialog.value = true
                }
            }
            // Adds seven items with fixed keys. The order of these calls is the display order, and
            // the keys must stay unique within the list.
            0 -> {
                val scope = (input as LazyListScope)
                val selectedMissionType = this.primaryState as () -> Any?
                val onMissionTypeSelected = this.onCallback as (Any?) -> Unit
                val selectedApp = this.secondaryState as () -> Any?
                val onClickSelectApp = this.quaternaryState as (Any?) -> Unit
                val valuePerType = this.tertiaryState as () -> Any?
                scope.item("whatIsYourGoal", content = ComposableLambdas.appBarLambda)
                scope.item("device", content = ChangePasswordScreen(selectedMissionType, onMissionTypeSelected))
                scope.item("appUsage", content = AppUsageSectionLambda(onMissionTypeSelected, onClickSelectApp, selectedMissionType, selectedApp))
                scope.item("breakTime", content = BreakTimeSectionLambda(selectedMissionType, onMissionTypeSelected))
                scope.item("howMuchSpacer", content = ComposableLambdas.iconLambda)
                scope.item("howMuch", content = AppComponent(selectedMissionType))
                scope.item("amount", content = AmountSectionLambda(valuePerType, selectedMissionType))
            }
            // Toggles lock-screen mode. With overlay permission, enabling logs two events and
            // launches the phone permission request without calling onChangeIsLockScreenMode,
            // while disabling logs and switches the mode off.
            4 -> {
                val enabled = input as Boolean
                val context = this.primaryState as Context
                val phonePermissionsState = this.secondaryState as PhonePermissionsState
                val onChangeIsLockScreenMode = this.onCallback as (Any?) -> Unit
                val onShowRequestDrawOverlayDialog = this.quaternaryState as (Any?) -> Unit
                val cacheForPermission = this.tertiaryState as MutableState<Any?>
                if (Settings.canDrawOverlays(context)) {
                    if (enabled) {
                        AnalyticsHolder.analytics.logEvent("setting_lockscreen_on", bundleOf())
                        AnalyticsHolder.analytics.logEvent("lock_call_pop", bundleOf())
                        phonePermissionsState.launchPermissionRequest()
                    } else {
                        AnalyticsHolder.analytics.logEvent("setting_lockscreen_off", bundleOf())
                        onChangeIsLockScreenMode(false)
                    }
                } else { if (enabled) {
                    // Overlay permission is checked again here. While it is still missing, false
                    // is cached and the dialog callback receives true; otherwise the phone
                    // permission request is launched if it has not been granted yet.
                    if (!Settings.canDrawOverlays(context)) {
                        cacheForPermission.value = false
                        onShowRequestDrawOverlayDialog(true)
                    } else if (!phonePermissionsState.permissionsGranted.value) {
                        AnalyticsHolder.analytics.logEvent("lock_call_pop", bundleOf())
                        phonePermissionsState.launchPermissionRequest()
                    }
                } else {
                    // Disabling without overlay permission switches the mode off and logs no
                    // analytics event.
                    onChangeIsLockScreenMode(false)
                }
                }
            }
            else -> {
                // Renders the permitted-apps list from a result state. A ContentResult with an
                // empty list adds one placeholder item, and a non-empty list adds one keyed item
                // per app. IdleState adds a loading item, and any other state adds nothing.
                val scope = input as LazyListScope
                val permittedApps = this.secondaryState as EmptyDefaults
                val context = this.tertiaryState as Context
                val onPopBackStack = this.primaryState as () -> Any?
                val activity = this.quaternaryState as ComponentActivity
                if (permittedApps is ContentResult) {
                    val data = permittedApps.content as ImmutableList<*>
                    if (data.isEmpty()) {
                        scope.item(
                            key = "permittedAppsEmpty",
                            contentType = "PermittedAppsEmpty",
                            content = ComposableSingletons.lambdaFour
                        )
                    } else {
                        // onCallback is cast to a nullable LockWithProfile, so a null value is
                        // passed through to every item.
                        scope.items(count = data.size, key = PermissionScreenLambda(permittedApps, 14),
                            itemContent = ListItemContent(permittedApps, context, onPopBackStack, this.onCallback as LockWithProfile?, activity))
                    }
                } else if (permittedApps == IdleState) {
                    scope.item("Loading", content = ComposableSingletons.lambdaFive)
                }
            }
        }
    }

    /**
     * The meaning of each slot depends on screenKind. For example, the Context sits in
     * primaryState for kind 4, in secondaryState for kind 2 and in tertiaryState for the
     * six-argument form.
     */
    val onCallback: Any?
    val primaryState: Any?
    val secondaryState: Any?
    val tertiaryState: Any?
    val quaternaryState: Any?

    // Selects which of the lambda bodies in invoke runs.
    val screenKind: Int

    /**
     * Builds kind 0, the mission-type section list.
     */
    constructor(
        selectedMissionType: () -> Any?,
        onMissionTypeSelected: (Any?) -> Unit,
        selectedApp: () -> Any?,
        onClickSelectApp: (Any?) -> Unit,
        valuePerType: () -> Any?
    ) {
        this.screenKind = 0
        this.primaryState = selectedMissionType
        this.onCallback = onMissionTypeSelected
        this.secondaryState = selectedApp
        this.quaternaryState = onClickSelectApp
        this.tertiaryState = valuePerType
    }

    /**
     * Builds kind 4, the lock-screen mode toggle.
     */
    constructor(
        context: Context,
        phonePermissionsState: PhonePermissionsState,
        onChangeIsLockScreenMode: (Any?) -> Unit,
        onShowRequestDrawOverlayDialog: (Any?) -> Unit,
        cacheForPermission: MutableState<Any?>,
    ) {
        this.screenKind = 4
        this.primaryState = context
        this.secondaryState = phonePermissionsState
        this.onCallback = onChangeIsLockScreenMode
        this.quaternaryState = onShowRequestDrawOverlayDialog
        this.tertiaryState = cacheForPermission
    }

    /**
     * Builds kind 2, the screen-unlock alert toggle.
     */
    constructor(
        context: Context,
        onUpdateUsageAlert: (Any?) -> Unit,
        screenUnlockUsageAlert: () -> Any?,
        cacheForSaveOrEnable: MutableState<Any?>,
        showRequestDrawOverlayDialog: MutableState<Any?>,
    ) {
        this.screenKind = 2
        this.secondaryState = context
        this.onCallback = onUpdateUsageAlert
        this.primaryState = screenUnlockUsageAlert
        this.tertiaryState = cacheForSaveOrEnable
        this.quaternaryState = showRequestDrawOverlayDialog
    }

    /**
     * General form used for kind 3 and the else branch. The kind is chosen by the caller, and any
     * value other than 0 through 4 selects the else branch.
     */
    constructor(
        state: Any?,
        context: Context,
        action: () -> Any?,
        callback: Any?,
        extra: Any?,
        kind: Int
    ) {
        this.screenKind = kind
        this.secondaryState = state
        this.tertiaryState = context
        this.primaryState = action
        this.onCallback = callback
        this.quaternaryState = extra
    }

    /**
     * Builds kind 1, the month list.
     */
    constructor(
        availableYearMonths: ImmutableList<*>,
        currentDate: ZonedDateTime,
        onDateSelected: (Any?) -> Unit,
        selectedDate: LocalDate,
        typedMissionResults: ImmutableList<*>
    ) {
        this.screenKind = 1
        this.primaryState = availableYearMonths
        this.secondaryState = currentDate
        this.onCallback = onDateSelected
        this.tertiaryState = selectedDate
        this.quaternaryState = typedMissionResults
    }
}
