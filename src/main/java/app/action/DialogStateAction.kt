/*
 * Maps an integer kind to a single action on a Compose state, so one class can serve as many
 * different click callbacks. Most kinds write a fixed value into the state: a TimeUnitType, true,
 * or false. Some first log an analytics event with an empty bundle. Kind 4 flips a Boolean, and
 * kind 15 only reads the state. The caller must pair each kind with a state of the matching type,
 * because nothing checks that here.
 */
package app.action

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.viewmodel.TimeUnitType

// Shared click handler: each kind updates one dialog/selection state, some also log an analytics event.
class DialogStateAction(
    private val kind: Int,
    private val delegateState: MutableState<*>
) : Function0<Any?> {

    /**
     * The cast is unchecked and erased at runtime, so writing a value of the wrong type is not
     * caught here. A mismatch only surfaces later, where the state is read as its declared type.
     */
    @Suppress("UNCHECKED_CAST")
    private inline val mutableState: MutableState<Any?>
        get() = delegateState as MutableState<Any?>

    /**
     * Every branch returns Unit except kind 15, which returns the state's String. Callers that
     * want a String must use kind 15, while other kinds are used purely for their side effect.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The event is logged before the state write, so it is recorded even though the
                // write may recompose the screen.
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "Login_mission_def")
                mutableState.value = TimeUnitType.Fixed
                return Unit
            }

            1 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "Login_mission_set")
                mutableState.value = TimeUnitType.Custom
                return Unit
            }

            2 -> {
                mutableState.value = false
                return Unit
            }

            3 -> {
                mutableState.value = false
                return Unit
            }

            4 -> {
                // This is a read-then-write toggle: false becomes true and true becomes false. It
                // throws if the state holds null or a non-Boolean value.
                mutableState.value = !(mutableState.value as Boolean)
                return Unit
            }

            5 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "mission_date_option")
                mutableState.value = true
                return Unit
            }

            6 -> {
                mutableState.value = false
                return Unit
            }

            7 -> {
                mutableState.value = false
                return Unit
            }

            8 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_logout_pop_n")
                mutableState.value = false
                return Unit
            }

            9 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_delete_pop_n")
                mutableState.value = false
                return Unit
            }

            10 -> {
                // Kinds 10 and 11 have identical effects, as do 8 and 14, 9 and 13, and 22 and 23.
                // Changing one branch of such a pair leaves the other unchanged.
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_logout")
                mutableState.value = true
                return Unit
            }

            11 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_logout")
                mutableState.value = true
                return Unit
            }

            12 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_delete_btn")
                mutableState.value = true
                return Unit
            }

            13 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_delete_pop_n")
                mutableState.value = false
                return Unit
            }

            14 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_logout_pop_n")
                mutableState.value = false
                return Unit
            }

            15 -> {
                // This reads the state without changing it, and the cast throws if the state does
                // not hold a String.
                return delegateState.value as String
            }

            16 -> {
                mutableState.value = true
                return Unit
            }

            17 -> {
                mutableState.value = false
                return Unit
            }

            18 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "tracking_app_plus_cancel")
                mutableState.value = false
                return Unit
            }

            19 -> {
                mutableState.value = false
                return Unit
            }

            20 -> {
                mutableState.value = false
                return Unit
            }

            21 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_report_pop_N")
                mutableState.value = false
                return Unit
            }

            22 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "tracking_device_pop_n")
                mutableState.value = false
                return Unit
            }

            23 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "tracking_device_pop_n")
                mutableState.value = false
                return Unit
            }

            24 -> {
                mutableState.value = false
                return Unit
            }

            25 -> {
                mutableState.value = false
                return Unit
            }

            26 -> {
                mutableState.value = false
                return Unit
            }

            27 -> {
                mutableState.value = false
                return Unit
            }

            28 -> {
                mutableState.value = false
                return Unit
            }

            else -> {
                // Every kind outside 0 to 28, including negative values, lands here. It logs the
                // event and sets the state to true.
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "app_track_stop_btn")
                mutableState.value = true
                return Unit
            }
        }
    }
}
