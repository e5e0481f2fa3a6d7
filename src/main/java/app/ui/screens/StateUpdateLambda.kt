/*
 * Writes one value into one MutableState, with an integer kind, fixed at construction, choosing
 * how the value is converted first. Most kinds cast the incoming value to String, Boolean or Pair
 * and store it, and two store only the focus flag of a FocusState. Two ignore the value and write
 * a fixed reset value. Kinds 23, 24 and any unlisted kind also log an analytics event before
 * storing.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder

// Shared setter for state delegates of several screens; kind selects which state is updated.
class StateUpdateLambda(
    private val kind: Int, private val state: MutableState<Any?>
) : (Any?) -> Unit {
    /**
     * If the value has the wrong type for the chosen kind, or is null in a casting branch, the
     * cast throws and the state keeps its old value.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // appNameQuery
                state.value = value as String
            }

            // Only isFocused is kept, so the state holds a Boolean rather than the FocusState
            // itself.
            1 -> {
                // isCurrentPasswordFocused
                val focused = (value as FocusState).isFocused
                state.value = focused
            }

            2 -> {
                // isNewPasswordFocused
                val focused = (value as FocusState).isFocused
                state.value = focused
            }

            3 -> {
                // rangeExpanded
                state.value = value as Boolean
            }

            4 -> {
                // showDialog
                state.value = value as Boolean
            }

            5 -> {
                // fileTypeExpanded
                state.value = value as Boolean
            }

            // The incoming value is ignored and the pair (false, null) is always written, so every
            // call resets this state.
            6 -> {
                // showConfirmExitDialog
                state.value = false to null
            }

            7 -> {
                // appNameQuery
                state.value = value as String
            }

            8 -> {
                // appNameQuery
                state.value = value as String
            }

            9 -> {
                // showAllowNotificationDialog
                state.value = value as Boolean
            }

            10 -> {
                // showRequestDrawOverlayDialog
                state.value = value as Boolean
            }

            11 -> {
                // isDropDownMenuExpanded
                state.value = value as Boolean
            }

            12 -> {
                // showTitleDialog
                state.value = value as Boolean
            }

            13 -> {
                // showNumberPicker
                state.value = value as Boolean
            }

            14 -> {
                // showRequirePhonePermissionDialog
                state.value = value as Boolean
            }

            15 -> {
                // showRequireNotificationListenerPermissionDialog
                state.value = value as Boolean
            }

            // The value is ignored and false is written on every call.
            16 -> {
                // showConfirmDialog
                state.value = false
            }

            // The cast to Pair<*, *> checks only that the value is a Pair; its element types are
            // not checked.
            17 -> {
                // showTimePickerDialog
                state.value = value as Pair<*, *>
            }

            18 -> {
                // appNameQuery
                state.value = value as String
            }

            19 -> {
                // viewProfileOnly
                state.value = value as Boolean
            }

            20 -> {
                // tempTitle
                state.value = value as String
            }

            21 -> {
                // showConfirmExitDialog
                state.value = value as Pair<*, *>
            }

            22 -> {
                // appNameQuery
                state.value = value as String
            }

            // The event is logged before the cast, so it is still sent even if the cast then
            // throws.
            23 -> {
                // expanded
                AnalyticsHolder.getAnalytics().logEvent("lock_break_more", bundleOf())
                state.value = value as Boolean
            }

            24 -> {
                // expanded
                AnalyticsHolder.getAnalytics().logEvent("lock_mission_more", bundleOf())
                state.value = value as Boolean
            }

            else -> {
                // expanded
                AnalyticsHolder.getAnalytics().logEvent("lock_start_more", bundleOf())
                // Any kind outside 0 to 24, negative ones included, ends up here, logs the start
                // event and stores a Boolean.
                state.value = value as Boolean
            }
        }
    }
}
