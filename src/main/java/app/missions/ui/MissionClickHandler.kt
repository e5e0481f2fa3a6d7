/*
 * Turns a button press into an analytics log plus a callback. The action code given at
 * construction drives both steps. The first `when` may log one or two named events. The second
 * `when` picks the value passed to the callback. That value's type depends on the code: a
 * MissionType, a MissionItem, an EventModel, a Boolean, a Pair, or null. The receiver must
 * therefore check the type before using it.
 */
package app.missions.ui

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.lock.model.MissionType
import app.ui.compose2.BreakMode
import app.ui.events.MissionItem
import app.viewmodel.EventModel

class MissionClickHandler(
    private val action: Int,
    private val callback: (Any?) -> Unit
) : () -> Unit {

    override fun invoke(): Unit {

        // Both `when` blocks below branch on this one copy of the action code.
        var int: Int = this.action

        // Analytics events are logged before the callback runs.
        when (int) {
            0 ->
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "mission_set_break_btn")

            10 ->
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_share_top_week")

            20 ->
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "Scheduledbreak_profile_title_cancel")

            9 ->
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_share_top_yesterday")

            17 ->
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "sc_break_profile_start")

            8 ->
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_share_top_today")

            6 ->
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_share_sum_today")

            18 ->
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "sc_break_profile_end")

            7 ->
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "setting_account_share_sum_yesterday")

            // Codes 1, 2 and 3 each log two events, with "mission_set_device" always first. Codes
            // 1 and 3 log the same pair, and both later send MissionType.DeviceUsage.
            1 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "mission_set_device")
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "mission_set_device_usage")
            }

            2 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "mission_set_device")
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "mission_set_device_unlock")
            }

            3 -> {
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "mission_set_device")
                AnalyticsHolder.getInstance().logEvent(bundleOf(), "mission_set_device_usage")
            }
        }
        // Every code ends in exactly one callback call. Codes 11 to 15, 19, 20 and 21, and any
        // code not listed, all send false.
        when (int) {
            0 ->
                callback(MissionType.BreakTime)

            10 ->
                callback(MissionItem.Week)

            20 ->
                callback(false)

            9 ->
                callback(MissionItem.Yesterday)

            // Codes 17 and 18 send a Pair whose flag is true, along with the matching BreakMode.
            // Code 16 sends a Pair of false and null.
            17 ->
                callback(Pair(true, BreakMode.StartTime))

            8 ->
                callback(MissionItem.Today)

            15 ->
                callback(false)

            6 ->
                callback(EventModel.TodaySummary)

            18 ->
                callback(Pair(true, BreakMode.EndTime))

            19 ->
                callback(false)

            7 ->
                callback(EventModel.YesterdaySummary)

            14 ->
                callback(false)

            5 ->
                callback(true)

            13 ->
                callback(false)

            // Code 4 is the only case that passes null to the callback.
            4 ->
                callback(null)

            12 ->
                callback(false)

            2 ->
                callback(MissionType.DeviceScreenUnlock)

            11 ->
                callback(false)

            16 ->
                callback(Pair(false, null))

            3 ->
                callback(MissionType.DeviceUsage)

            21 ->
                callback(false)

            1 ->
                callback(MissionType.DeviceUsage)

            else ->
                callback(false)
        }

        return Unit
    }
}
