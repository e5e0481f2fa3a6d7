/*
 * Gathers the report screen's paged chart and ranking data, selection state and callbacks into one
 * object, and calling that object renders StatisticsContent with them.
 */
package app.usage.ui

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.model.Period
import app.lock.model.Category
import app.function.ValueProvider
import app.function.OneArgFunction
import app.function.LazyItemContent
import app.usage.model.YearMonthList
import java.time.LocalDate

/**
 * Every value is a val fixed at construction, so showing new data or a new selection means
 * building and invoking a new instance.
 */
private class ReportScreenContent(
	val pagedChartData: LazyPagingItems<UsageChartData>,
	val pagedRankingData: LazyPagingItems<AppAverageUsage>,
	val periods: YearMonthList,
	val categories: YearMonthList,
	val period: Period,
	val category: Category,
	val trackingAllowed: ValueProvider,
	val startMillis: Long,
	val flags: Int,
	val onPeriodChange: OneArgFunction,
	val onCategoryChange: OneArgFunction,
	val onDateChange: OneArgFunction,
	val onClickItem: LazyItemContent,
	val onClickDailyAlerts: ValueProvider,
	val onChangeTrackingAllowed: OneArgFunction,
	val accessToken: String,
	val selectedDate: LocalDate,
	val changedFlags: Int,
	val changedFlags2: Int,
) {
	/**
	 * As an operator, invoke lets an instance be called like a function, for example content(),
	 * and the call must come from a composable context.
	 */
	@Composable
	operator fun invoke() {
		// Arguments are passed by name, so the order of StatisticsContent's parameters does not
		// matter here.
		StatisticsContent(
			pagedChartData = pagedChartData,
			pagedRankingData = pagedRankingData,
			periods = periods,
			categories = categories,
			period = period,
			category = category,
			trackingAllowed = trackingAllowed,
			startMillis = startMillis,
			flags = flags,
			onPeriodChange = onPeriodChange,
			onCategoryChange = onCategoryChange,
			onDateChange = onDateChange,
			onClickItem = onClickItem,
			onClickDailyAlerts = onClickDailyAlerts,
			onChangeTrackingAllowed = onChangeTrackingAllowed,
			accessToken = accessToken,
			selectedDate = selectedDate,
		)
	}
}
