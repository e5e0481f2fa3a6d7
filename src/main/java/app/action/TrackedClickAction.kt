/*
 * Wraps a no-argument action as a single function object whose behaviour is chosen by caseId. Most
 * cases pass the action to trackClick under a fixed analytics event name. The others call the
 * action directly and then return Unit, a comparison, a Pair, or a cast of its result. caseId is
 * fixed at construction, so each instance always takes the same branch. Any id outside 0 to 28,
 * including a negative one, falls to the else branch and logs "setting_term_btn".
 */
package app.action

import app.analytics.AnalyticsHolder
import app.analytics.trackClick
import app.data4.User
import app.lock.model.AuthProvider
import app.lock.model.MissionType
import app.ui.compose2.EmptyDefaults

/**
 * Implements () -> Any?, so an instance can be passed wherever a no-argument lambda is expected.
 */
class TrackedClickAction(
    private val action: () -> Any?,
    private val caseId: Int
) : () -> Any? {
    /**
     * The return type depends on the case. Tracking cases return whatever trackClick returns.
     * Cases 2 and 14 return Unit. Cases 9 to 12 and 21 return a Boolean, case 13 returns a Pair,
     * and cases 15 and 22 return the cast result.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "Login_mission_exit",
                onClick = action
            )

            1 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "email_login_btn",
                onClick = action
            )

            // Runs the action without logging any event and discards its result.
            2 -> {
                action()
                Unit
            }

            3 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "email_login_back_btn",
                onClick = action
            )

            4 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "email_login_back_btn",
                onClick = action
            )

            5 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "email_login_start_btn",
                onClick = action
            )

            6 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "email_find_btn",
                onClick = action
            )

            7 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "email_register_btn",
                onClick = action
            )

            8 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "email_input_continue_btn",
                onClick = action
            )

            // The comparison is false when the action returns null or any other value. Case 10
            // follows the same rule with BreakTime.
            9 -> action() == MissionType.AppUsage
            10 -> action() == MissionType.BreakTime
            // True for any non-null result. Case 12 behaves the same way.
            11 -> action() != null
            12 -> action() != null
            // The action is called twice, so its side effects happen twice and each comparison
            // sees its own call's result. For example, a first call returning DeviceUsage and a
            // second returning DeviceScreenUnlock yields (true, true).
            13 -> {
                val value1 = action() == MissionType.DeviceUsage
                val value2 = action() == MissionType.DeviceScreenUnlock
                Pair(value1, value2)
            }

            14 -> {
                action()
                Unit
            }

            // Null passes through the cast unchanged. A non-null result of another type throws
            // ClassCastException. Case 22 behaves the same way.
            15 -> action() as EmptyDefaults?
            16 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "setting_account_password_save",
                onClick = action
            )

            17 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "alert_back_btn",
                onClick = action
            )

            18 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "alert_back_btn",
                onClick = action
            )

            19 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "export_plus",
                onClick = action
            )

            20 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "export_new",
                onClick = action
            )

            // The safe call makes a null user give null, which does not equal EMAIL, so the result
            // is false.
            21 -> (action() as User?)?.accountType == AuthProvider.EMAIL
            22 -> action() as EmptyDefaults?
            23 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "setting_account_btn",
                onClick = action
            )

            24 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "setting_premium_btn",
                onClick = action
            )

            25 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "tracking_app_plus_btn",
                onClick = action
            )

            26 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "setting_alert_btn",
                onClick = action
            )

            27 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "setting_track_btn",
                onClick = action
            )

            28 -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "setting_IFTTT_btn",
                onClick = action
            )

            else -> trackClick(
                analytics = AnalyticsHolder.analytics,
                eventName = "setting_term_btn",
                onClick = action
            )
        }
    }
}
