package app.viewmodel

import app.lock.model.Category
import app.model.Period

/**
 * What a usage chart shows: one period (day or week) of one category. The order is the one the
 * statistics pieces switch on (TrackScreenLambda, UsageReportQueryContinuation): the daily
 * usage, launches and unlocks, then the weekly ones.
 */
enum class UsageQuery(val period: Period, val category: Category) {
    DailyUsage(Period.Daily, Category.Usage),
    DailyFrequency(Period.Daily, Category.Frequency),
    DailyScreenUnlock(Period.Daily, Category.ScreenUnlock),
    WeeklyUsage(Period.Weekly, Category.Usage),
    WeeklyFrequency(Period.Weekly, Category.Frequency),
    WeeklyScreenUnlock(Period.Weekly, Category.ScreenUnlock);

    companion object {
        /** The constant for a (period, category) selection. */
        @JvmStatic
        fun from(selection: Pair<Period, Category>): UsageQuery =
            entries.first { it.period == selection.first && it.category == selection.second }
    }
}

/** The paged usage of one app: the moment and the user's data it starts from, the query, the package. */
data class UsagePeriodTimeline(val time: Pair<Any?, java.time.ZonedDateTime>, val query: UsageQuery, val packageName: String)
