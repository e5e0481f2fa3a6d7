/*
 * Wraps one ValueProvider and, on each invoke, calls it and post-processes the result according to
 * kind. Some kinds pass a click event name and the callback to trackClick and return Unit. Others
 * cast, compare or split the callback's value. The callback is invoked on every invoke and its
 * result is never cached, so results follow its current value. Any kind without its own branch,
 * including negative ones, takes the Boolean cast at the end, which throws for a non-Boolean
 * value.
 */
package app.settings.ui

import androidx.core.os.bundleOf
import app.analytics.AnalyticsHolder
import app.lock.model.LicenseTier
import app.model.Period
import app.analytics.trackClick

/**
 * kind 값에 따라 클릭 이벤트 기록, 값 변환 등을 수행하는 람다 묶음
 */
internal class RecomposeLoginLambda(
    private val callback: ValueProvider,
    private val kind: Int
) : ValueProvider {

    override fun invoke(): Any? =
        when (kind) {
            // Kinds 0, 2, 5, 8, 14, 15, 16 and 21 differ only in the event name passed to
            // trackClick.
            0 -> {
                trackClick(AnalyticsHolder.analytics, "setting_policy_btn", callback)
                Unit
            }

            1 -> {
                // ExportSettingsContent uses this result to choose between the export row and the
                // upgrade card.
                callback.invoke() == LicenseTier.PAID
            }

            2 -> {
                trackClick(AnalyticsHolder.analytics, "setting_export_btn", callback)
                Unit
            }

            3 -> {
                // Daily and Weekly each log their own option event, and this branch returns Unit
                // either way.
                when (callback.invoke() as Period) {
                    Period.Daily -> {
                        AnalyticsHolder.analytics.logEvent("app_daily_option", bundleOf())
                    }

                    Period.Weekly -> {
                        AnalyticsHolder.analytics.logEvent("app_weekly_option", bundleOf())
                    }
                }
                Unit
            }

            4 -> {
                callback.invoke() as Period
            }

            5 -> {
                trackClick(AnalyticsHolder.analytics, "statistics_alert_btn", callback)
                Unit
            }

            // Accepts strings of up to 20 characters: a 20-character value gives true and a
            // 21-character value gives false.
            6 -> {
                (callback.invoke() as String).length <= 20
            }

            7 -> {
                callback.invoke() as YearMonthList
            }

            8 -> {
                trackClick(AnalyticsHolder.analytics, "profile_save", callback)
                Unit
            }

            // Gives the whole hours in a minute count; for example, 135 gives 2. Integer division
            // truncates toward zero, so -75 gives -1.
            9 -> {
                (callback.invoke() as Number).toLong().toInt() / 60
            }

            // Gives the leftover minutes; for example, 135 gives 15. The sign follows the
            // dividend, so -75 gives -15.
            10 -> {
                (callback.invoke() as Number).toLong().toInt() % 60
            }

            // Kinds 11 and 12 give the same results as kinds 9 and 10; they only hold the count in
            // a local variable first.
            11 -> {
                val totalMinutes = (callback.invoke() as Number).toLong().toInt()
                totalMinutes / 60
            }

            12 -> {
                val totalMinutes = (callback.invoke() as Number).toLong().toInt()
                totalMinutes % 60
            }

            13 -> {
                callback.invoke()
                Unit
            }

            14 -> {
                trackClick(AnalyticsHolder.analytics, "break_start_btn", callback)
                Unit
            }

            15 -> {
                trackClick(AnalyticsHolder.analytics, "break_notice_btn", callback)
                Unit
            }

            16 -> {
                trackClick(AnalyticsHolder.analytics, "break_guide_exit", callback)
                Unit
            }

            17 -> {
                callback.invoke() as Boolean
            }

            18 -> {
                (callback.invoke() as Number).toLong()
            }

            19 -> {
                callback.invoke() as Boolean
            }

            // Gives true for every value except -1; for example, 0 gives true and -1 gives false.
            20 -> {
                (callback.invoke() as Number).toLong() != -1L
            }

            21 -> {
                trackClick(AnalyticsHolder.analytics, "break_process_refresh_btn", callback)
                Unit
            }

            else -> callback.invoke() as Boolean
        }
}
