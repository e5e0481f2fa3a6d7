/*
 * Single-argument callback that forwards a switch or permission result to a stored function,
 * usually after logging an analytics event with an empty bundle. The switchChecked field is not a
 * switch value but the selector for which branch runs. Every branch except 2 requires the argument
 * to be a Boolean.
 */
package app.missions.ui

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.lock.model.MissionType

class ToggleCallback : (Any?) -> Unit {
    val onClickSelectApp: Function1<*, Unit>
    /**
     * Branch selector: 0 through 6 have their own behaviour, and any other value uses the
     * break_filter branch.
     */
    val switchChecked: Int

    constructor(switchChecked: Int, onClickSelectApp: Function1<*, Unit>) {
        this.switchChecked = switchChecked
        this.onClickSelectApp = onClickSelectApp
    }

    override fun invoke(value: Any?) {
        when (switchChecked) {
            // Only a true value acts here: it logs two events, then selects DeviceUsage through
            // the callback. A false value is dropped without any call.
            0 -> {
                val isChecked = value as Boolean
                if (isChecked) {
                    val event1 = "mission_set_device"
                    val analytics1 = AnalyticsHolder.getAnalytics()
                    val bundle1 = bundleOf()
                    analytics1.logEvent(bundle1, event1)
                    val event2 = "mission_set_device_usage"
                    val analytics2 = AnalyticsHolder.getAnalytics()
                    val bundle2 = bundleOf()
                    analytics2.logEvent(bundle2, event2)
                    (onClickSelectApp as kotlin.jvm.functions.Function1<MissionType, Unit>).invoke(MissionType.DeviceUsage)
                }
            }
            // Logs on or off depending on the value, then forwards that same value; the callback
            // runs in both cases.
            1 -> {
                val isChecked = value as Boolean
                if (isChecked) {
                    val event = "setting_mode_on"
                    val analytics = AnalyticsHolder.getAnalytics()
                    val bundle = bundleOf()
                    analytics.logEvent(bundle, event)
                } else {
                    val event = "setting_mode_off"
                    val analytics = AnalyticsHolder.getAnalytics()
                    val bundle = bundleOf()
                    analytics.logEvent(bundle, event)
                }
                (onClickSelectApp as kotlin.jvm.functions.Function1<Boolean, Unit>).invoke(isChecked)
            }
            2 -> {
                // Reports success only when every requested permission was granted.
                val permissionMap = value as Map<*, Boolean>
                // An empty map also passes this check, because all returns true when there are no
                // entries. When any value is false, the callback is not called at all, not even
                // with false.
                if (permissionMap.all { it.value }) {
                    (onClickSelectApp as kotlin.jvm.functions.Function1<Boolean, Unit>).invoke(true)
                }
            }
            // Branches 3 and 4 forward the value without logging anything.
            3 -> {
                val isChecked = value as Boolean
                (onClickSelectApp as kotlin.jvm.functions.Function1<Boolean, Unit>).invoke(isChecked)
            }
            4 -> {
                val isChecked = value as Boolean
                (onClickSelectApp as kotlin.jvm.functions.Function1<Boolean, Unit>).invoke(isChecked)
            }
            // Same pattern as branch 1 but with profile edit events: the event depends on the
            // value, and the value is always forwarded.
            5 -> {
                val isChecked = value as Boolean
                if (isChecked) {
                    val event3 = "profile_app_edit_on"
                    val analytics3 = AnalyticsHolder.getAnalytics()
                    val bundle3 = bundleOf()
                    analytics3.logEvent(bundle3, event3)
                } else {
                    val event4 = "profile_app_edit_off"
                    val analytics4 = AnalyticsHolder.getAnalytics()
                    val bundle4 = bundleOf()
                    analytics4.logEvent(bundle4, event4)
                }
                (onClickSelectApp as kotlin.jvm.functions.Function1<Boolean, Unit>).invoke(isChecked)
            }
            // Logs one fixed event whether the value is true or false, then forwards it.
            6 -> {
                val isChecked = value as Boolean
                val eventName = "profile_exit_time"
                val analytics = AnalyticsHolder.getAnalytics()
                val bundle = bundleOf()
                analytics.logEvent(bundle, eventName)
                (onClickSelectApp as kotlin.jvm.functions.Function1<Boolean, Unit>).invoke(isChecked)
            }
            else -> {
                // Like branch 6, the event does not depend on the value; any unlisted selector
                // ends up here.
                val isChecked = value as Boolean
                val event2 = "break_filter"
                val analytics2 = AnalyticsHolder.getAnalytics()
                val bundle2 = bundleOf()
                analytics2.logEvent(bundle2, event2)
                (onClickSelectApp as kotlin.jvm.functions.Function1<Boolean, Unit>).invoke(isChecked)
            }
        }
    }
}
