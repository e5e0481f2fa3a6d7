/*
 * Logs an analytics event with an empty bundle that names the chosen period, then reports the
 * inverse of expanded through onChange.
 */
package app.usage.ui

import app.analytics.AnalyticsHolder
import app.function.OneArgFunction
import app.model.Period
import androidx.core.os.bundleOf

private fun PeriodMenuToggle(period: Period, onChange: OneArgFunction, expanded: Boolean) {
	when (period) {
		Period.Daily ->
			AnalyticsHolder.analytics.logEvent(
				bundle = bundleOf(),
				event = "daily_option"
			)

		Period.Weekly ->
			AnalyticsHolder.analytics.logEvent(
				bundle = bundleOf(),
				event = "weekly_option"
			)
	}
	
	onChange(!expanded)
}
